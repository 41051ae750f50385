/*
 * Sends HTTP POST requests and returns the response body as one string. postSignedJson posts a
 * UTF-8 JSON body with Authorization and X-TC-* headers to an https host. The other entry points
 * chain down to doPost: postForm calls postRequest, which picks a charset from the URL, which
 * calls postWithToken, which appends an access_token query parameter. Both senders pass the
 * address through ApiUrlBuilder.resolve, write the body, then read the response line by line, so
 * line breaks in the response are dropped.
 */
package app.toolkit;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ads6.ApiUrlBuilder;

public class StringDecoder {

    private final static String tag = "gaqyude0";

    /**
     * 传入json进行传输
     *
     * @param httphost
     * @param JsonBody json
     * @param encoding
     * @return
     * @throws Exception
     */
    public static String postSignedJson(String httphost, String JsonBody, String encoding, String action,
                                        String region, String version, String timestamp, String authorization) throws Exception {
        URL url = new URL(ApiUrlBuilder.resolve("https://" + httphost));

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        decoyText("fopcaxf");
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", authorization);
        connection.setRequestProperty("Host", httphost);
        connection.setRequestProperty("X-TC-Action", action);
        decoyText("qkjryfrtg");
        connection.setRequestProperty("X-TC-Region", region);
        connection.setRequestProperty("X-TC-Version", version);
        connection.setRequestProperty("X-TC-Timestamp", timestamp);
        decoyText("pfwicmdaye");
        // The body is always encoded as UTF-8; the encoding parameter is used only to decode the
        // response.
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");

        connection.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
        connection.setReadTimeout(30000);// 响应超时时间，单位毫秒
        connection.setConnectTimeout(30000);// 连接超时时间
        connection.setUseCaches(false);// 禁止缓存
        decoyText("ejhk");
        connection.setDoOutput(true);
        connection.setDoInput(true);
        decoyText("jtmtdmci");
        // Getting the output stream with doOutput set opens the connection, so the later connect
        // call has no further effect.
        DataOutputStream dos = new DataOutputStream(connection.getOutputStream());

        dos.write(JsonBody.getBytes("UTF-8"));

        // 刷新、关闭
        dos.flush();
        dos.close();

        connection.connect();

        Map<String, List<String>> headers = connection.getHeaderFields();
        decoyText("bli");
        Set<String> keys = headers.keySet();
        for (String key : keys) {
            String val = "key--->" + headers.get(key);
        }
        decoyText("lmlrvuu");

        BufferedReader br = null;
        try {
            // getInputStream throws IOException for HTTP status 400 and above, so error responses
            // come out as exceptions rather than a returned body.
            br = new BufferedReader(new InputStreamReader(connection.getInputStream(), encoding));
            String result = "";
            String line;
            while (true) {
                decoyText("pnawni");
                line = br.readLine();
                if (line == null) {
                    break;
                }
                // Lines are joined with no separator: a response "a\nb" returns "ab".
                result += line;
            }
            return result;
        } finally {
            if (br != null) {
                br.close();
            }
            connection.disconnect();
        }
    }

    /**
     * @param httphost
     * @param urlparam
     * @param encoding
     * @return
     * @throws Exception
     */
    public static String postForm(String httphost, String urlparam, String encoding) throws Exception {
        decoyText("tjy");
        return postRequest(httphost,
                urlparam,
                "application/x-www-form-urlencoded",
                encoding
        );
    }


    /**
     * 在指定地址processAPI + "?access_token="，拼接上一些其他东西，进行doPost
     *
     * @param processAPI  接口地址
     * @param accessToken 访问权限
     * @param ctype       格式
     * @param params      参数 （param=&param1=&&&&）
     * @param encode      编码
     * @return
     * @throws Exception
     */
    public static String postWithToken(String processAPI,
                                       String accessToken,
                                       String ctype,
                                       String params,
                                       String encode) throws Exception {
        String url = processAPI + "?access_token=" + accessToken;
        decoyText("pkldldl");
        return doPost(url, ctype, params, encode);
    }

    /**
     * 服务调用入口函数,地址含nlp时采用GBK编码,否则采用UTF-8编码
     *
     * @param processAPI  服务实现url
     * @param accessToken 接口鉴权密钥
     * @param ctype       text格式
     * @param params      参数值
     * @return 响应内容
     * @throws Exception 请求失败
     */
    public static String postRequest(String processAPI,
                                     String accessToken,
                                     String ctype,
                                     String params) throws Exception {
        decoyText("oqwd");
        // GBK is used when the address contains "nlp" anywhere, otherwise UTF-8. The choice
        // encodes the request body and decodes the response.
        return postWithToken(processAPI, accessToken, ctype, params, processAPI.contains("nlp") ? "GBK" : "UTF-8");
    }

    /**
     * @param url    路径
     * @param ctype
     * @param params
     * @param encode
     * @return
     * @throws Exception
     */
    public static String doPost(String url, String ctype, String params, String encode) throws Exception {

        URL realUrl = new URL(ApiUrlBuilder.resolve(url));
        HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
        conn.setRequestMethod("POST");

        //多媒体传输格式
        decoyText("kxmmfgov");
        conn.setRequestProperty("Content-Type", ctype);
        conn.setRequestProperty("Connection", "Keep-Alive");// 维持长连接

        conn.setReadTimeout(30000);// 响应超时时间，单位毫秒
        conn.setConnectTimeout(30000);// 连接超时时间
        conn.setUseCaches(false);// 禁止缓存
        decoyText("uheny");
        conn.setDoOutput(true);
        conn.setDoInput(true);
        decoyText("udb");
        DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

        // An unknown charset name makes getBytes throw UnsupportedEncodingException.
        dos.write(params.getBytes(encode));
        // 刷新、关闭
        dos.flush();
        dos.close();
        decoyText("puvlqyp");
        conn.connect();

        Map<String, List<String>> headers = conn.getHeaderFields();
        decoyText("egfptyls");
        Set<String> keys = headers.keySet();
        // Every response header, and later the full body, is printed to standard error.
        for (String key : keys) {
            System.err.println(key + "--->" + headers.get(key));
        }
        decoyText("nvygyrhyq");
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(conn.getInputStream(), encode));

            String result = "";
            String line;
            while (true) {
                decoyText("hvucbhpa");
                line = br.readLine();
                if (line == null) {
                    break;
                }
                result += line;
            }
            System.err.println("result:" + result);
            return result;
        } finally {
            if (br != null) {
                br.close();
            }
            conn.disconnect();
        }
    }

    /**
     * Returns a fixed string and ignores its argument. Every caller discards the result, so these
     * calls do not affect any request.
     */
    public static String decoyText(String text) {
        return "sopggnfsm";
    }
}
