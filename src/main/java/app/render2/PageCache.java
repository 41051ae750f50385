/*
 * Buffers ChartItems in two lists, pending items from addPending and cached items from insertPage,
 * and hands them to the ItemListener together with an array of LayoutCursor pages. addPending,
 * insertPage and takePages share one ReentrantLock. Callers set the loader and build the pages
 * with initPages before calling takePages, since takePages passes both straight to arrange. Each
 * takePages call works on pending items first and reaches cached items only once the pending list
 * is empty.
 */
package app.render2;

import android.content.Context;

import app.text.ItemListener;
import app.view2.LayoutCursor;

import app.chart.ChartItem;

import app.util.Dimens;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 缓存待加载的条目，并按批次交给 loader 处理。
 */
public class PageCache {
    private LayoutCursor[] pages;
    private ItemListener loader;
    private volatile ArrayList<ChartItem> cachedEntries;
    private volatile ArrayList<ChartItem> pendingEntries;
    private Context context;
    private static final int PAGE_SIZE = 40;
    private static final int BATCH_SIZE = 30;
    private ReentrantLock lock;
    public PageCache(Context context) {
        cachedEntries = new ArrayList<>();
        pendingEntries = new ArrayList<>();
        lock = new ReentrantLock();
        this.context=context.getApplicationContext();
    }
    public void addPending(List<ChartItem> chartItems){
        try {
            lock.lock();
            pendingEntries.addAll(chartItems);
        }finally {
            lock.unlock();
        }

    }
    public void release(){
        pendingEntries.clear();
        cachedEntries.clear();
        context=null;

    }
    /**
     * Page height is 40 dp converted to pixels, and the page count is end divided by that height,
     * truncated; for example, a 120 px height and end 1000 give 8 cursors with padding 0, 120, ...
     * 840, each with marker 120 and offset start.
     */
    public void initPages(int start, int end) {
        int pageCount = Dimens.dpToPx(context,PAGE_SIZE);
        int pageAmount = end / pageCount; // 页数
        pages= new LayoutCursor[pageAmount];
        for (int i = 0; i < pageAmount; i++) {
            LayoutCursor cursor=new LayoutCursor();
            cursor.offset =start;
            cursor.marker=pageCount;
            cursor.padding =i * pageCount;
            pages[i]=cursor;
        }

    }
    public ArrayList<ChartItem> takePages(){
        try {
            lock.lock();
            if(isEmpty()){
                return null;
            }
            ArrayList<ChartItem> arrayList;
            //先消费新增的数据
            if(pendingEntries.size()>0){
                arrayList=pendingEntries;
            }else {
                arrayList=cachedEntries;
            }
            ArrayList<ChartItem> addItems=new ArrayList<>();
            // shouldOps is recomputed after every removal as min(size, 30), so it stays positive
            // until the chosen list is empty; for example, 45 pending items are all arranged and
            // returned in one call, and cached items wait for a later call.
            int shouldOps=arrayList.size()>BATCH_SIZE?BATCH_SIZE:arrayList.size();
            while (shouldOps>0){
                ChartItem item=arrayList.get(0);
                loader.arrange(item,pages);
                addItems.add(item);
                arrayList.remove(0);
                shouldOps=arrayList.size()>BATCH_SIZE?BATCH_SIZE:arrayList.size();
            }
            if(addItems.size()>0){
                return addItems;
            }
            return null;
        }finally {
            lock.unlock();
        }
    }
    public boolean isEmpty(){
        return pendingEntries.size()==0&&cachedEntries.size()==0;
    }
    /**
     * A negative position appends; any other position is used as an ArrayList index and must lie
     * between 0 and the current size.
     */
    public void insertPage(int position, ChartItem core) {
        try{
            lock.lock();
            if(position>-1){
                cachedEntries.add(position, core);
            }else {
                cachedEntries.add(core);
            }
        }finally {
            lock.unlock();
        }

    }
    public void setLoader(ItemListener loader) {
        this.loader = loader;
    }
}
