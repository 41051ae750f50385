package app.callback4;

public interface IntListener {
    void onIndex(int position);
}
