/*
 * Sends HTTP and HTTPS requests through Apache HttpClient and returns the response as text, bytes
 * or a saved file. The static get and post helpers build a request, wrap it in an instance that
 * holds that request, a connect timeout and a retry count, then call execute. execute, download,
 * read and readStream each build a fresh client through createHttpClient and close it when done.
 * Only execute runs an outer retry loop with backoff. The download, read and readStream methods
 * map 200 to content, 404 to null or empty, and any other code or failure to IOException.
 */
package kd.bos.mc.common.http;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.SSLContext;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.mc.common.log.LoggerBuilder;
import kd.bos.util.ExceptionUtils;
import kd.bos.util.StringUtils;

import org.apache.commons.io.FileUtils;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.GzipDecompressingEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.StandardHttpRequestRetryHandler;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;

public class HttpsHelper {

    /**
     * Every execute, download and read call on this instance sends this one request object.
     * setHeaders changes it in place, so headers from earlier calls stay on it.
     */
    private HttpRequestBase httpRequest;

    /**
     * Used as both the connect timeout and the connection-request timeout in createHttpClient. The
     * socket timeout is always SOCKET_TIMEOUT_DEFAULT.
     */
    private int timeout;
    /**
     * Extra attempts made by execute after the first one. The value 0, which is also the field
     * default, means exactly one attempt.
     */
    private int retryTimes;

    private static final int RESP_CODE_SUCCESS = 200;

    private static final int RESP_CODE_NOT_FOUND = 404;

    private static final int CONNECT_TIMEOUT_DEFAULT = 10000;
    /**
     * Socket read timeout of 180000 ms (three minutes). No constructor or setter changes it.
     */
    private static final int SOCKET_TIMEOUT_DEFAULT = 180000;

    private static final int RETRY_TIME_DEFAULT = 0;

    private static final String SCHEMA_HTTPS = "https";
    private static final String SSL_TLS = "TLSv1.2";
    /**
     * These are the protocols enabled on the socket. Which one is actually negotiated depends on
     * what the JVM and the server support.
     */
    private static final String[] SUPPORTED_PROTOCOLS =
            {"TLSv1.2", "TLSv1.1", "TLSv1", "SSLv3"};

    private static final Logger LOGGER = LoggerBuilder.getLogger(HttpsHelper.class);

    /**
     * 默认请求超时时间，10s
     */
    public HttpsHelper(String url) {
        this(new HttpGet(url));
    }

    public HttpsHelper(HttpRequestBase httpRequest) {
        this(httpRequest, CONNECT_TIMEOUT_DEFAULT);
    }

    /**
     * @param httpRequest call httpRequest.setHeader to set header if need.
     * @param timeout     请求超时时间，单位ms
     */
    public HttpsHelper(HttpRequestBase httpRequest, int timeout) {
        this.httpRequest = httpRequest;
        this.timeout = timeout;
    }

    /**
     * 设置失败重试次数
     */
    public HttpsHelper setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    /**
     * 设置请求头
     */
    public HttpsHelper setHeaders(Map<String, String> headers) {
        // A null map is skipped, which lets the static helpers pass headers through without
        // checking them.
        if (Objects.nonNull(headers)) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // addHeader appends, so adding a name that is already present gives two headers
                // rather than replacing the first.
                httpRequest.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public static String get(String url) throws Exception {
        return get(url, CONNECT_TIMEOUT_DEFAULT);
    }

    public static String get(String url, int timeout) throws Exception {
        return get(url, null, timeout);
    }

    public static String get(String url, Map<String, String> headers)
            throws Exception {
        return get(url, headers, CONNECT_TIMEOUT_DEFAULT, RETRY_TIME_DEFAULT);
    }

    public static String get(String url, Map<String, String> headers, int timeout) throws Exception {
        return get(url, headers, timeout, RETRY_TIME_DEFAULT);
    }

    public static String get(String url, Map<String, String> headers, int timeout, int retryTimes)
            throws Exception {

        //兼容地址写成ip:port的情况
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        return new HttpsHelper(new HttpGet(url), timeout)
                .setHeaders(headers)
                .setRetryTimes(retryTimes)
                .execute(true);
    }

    public static String post(String url, Map<String, String> headers, String json) throws Exception {
        // Uses the 10000 ms connect timeout and 0 retries.
        return post(url, headers, json, getTimeoutDefault(), getRetryTimeDefault());
    }

    public static String post(String url, Map<String, String> headers, String json, int timeout, int retryTimes)
            throws Exception {
        // The URL is used as given, with no scheme prefixing, unlike the GET helper and the form
        // POST.
        HttpPost httpPost = new HttpPost(url);
        // ContentType.APPLICATION_JSON carries UTF-8, so the JSON text is encoded as UTF-8 with
        // that content type.
        httpPost.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
        return new HttpsHelper(httpPost, timeout)
                .setHeaders(headers)
                .setRetryTimes(retryTimes)
                .execute(true);
    }


    /**
     * 支持keyValue的post
     */
    public static String post(String url, Map<String, String> headers, Map<String, Object> body, int timeout, int retryTimes) throws Exception {
        //兼容地址写成ip:port的情况
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }

        HttpPost httpPost = new HttpPost(url);

        // A null or empty body sends the POST with no entity at all.
        if (Objects.nonNull(body) && !body.isEmpty()) {
            List<NameValuePair> valuePairs = new ArrayList<>(body.size());
            for (Map.Entry<String, Object> entry : body.entrySet()) {
                // String.valueOf turns each value into text, so {"id": 5} is sent as id=5, and a
                // null value is sent as the text "null".
                valuePairs.add(new BasicNameValuePair(entry.getKey(), String.valueOf(entry.getValue())));
            }
            httpPost.setEntity(new UrlEncodedFormEntity(valuePairs, StandardCharsets.UTF_8));
        }

        return new HttpsHelper(httpPost, timeout)
                .setHeaders(headers)
                .setRetryTimes(retryTimes)
                .execute(true);
    }

    public static String post(String url, Map<String, String> params, File file) throws Exception {
        HttpPost httpPost = new HttpPost(url);
        MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
        // The file is sent as a multipart part named "file". Each entry in params becomes a text
        // part labelled application/json.
        entityBuilder.addPart("file", new FileBody(file));
        // params is dereferenced here without a null check, so callers must pass a map, even an
        // empty one.
        if (!params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                entityBuilder.addTextBody(entry.getKey(), entry.getValue(), ContentType.APPLICATION_JSON);
            }
        }
        httpPost.setEntity(entityBuilder.build());
        // Uses the default 10000 ms connect timeout and no outer retries.
        return new HttpsHelper(httpPost).execute(true);
    }

    /**
     * When getAllRespCode is true, the body is returned whatever the status code. When it is
     * false, only a 200 response yields a body and any other code yields an empty string.
     */
    public String execute(boolean getAllRespCode) throws Exception {
        try (CloseableHttpClient client = createHttpClient()) {
            HttpResponse response = null;
            // Makes retryTimes + 1 attempts and sleeps 2^i seconds after failed attempt i. For
            // example, with retryTimes = 2 and every attempt failing, the waits are 1 s, 2 s and 4
            // s, including a wait after the last try. Each attempt may also be retried inside the
            // client by the handler set in createHttpClient.
            for (int i = 0; i <= retryTimes; i++) {
                try {
                    response = client.execute(httpRequest);
                    break;
                } catch (Exception e) {
                    // The retry progress message is logged only when retries are configured. The
                    // stack trace is logged on every failure.
                    if (retryTimes > 0) {
                        LOGGER.info(String.format(ResManager.loadKDString("请求抛出异常[%1$s]，当前已重试[%2$s]/[%3$s]次", "HttpsHelper_0", "bos-mc-common"), e.getMessage(), i, retryTimes));
                    }
                    LOGGER.error(ExceptionUtils.getExceptionStackTraceMessage(e));
                    //以2的n次方为指数，并转化为毫秒
                    Thread.sleep(Math.round(Math.pow(2, i)) * 1000L);
                }
            }

            //如果都没有获取到返回值，则获取失败
            if (null == response) {
                // Reached only when every attempt threw, so no response was ever assigned.
                throw new Exception(ResManager.loadKDString("请求返回实体获取失败，可能已超时。", "HttpsHelper_1", "bos-mc-common"));
            }

            int code = response.getStatusLine().getStatusCode();

            if (getAllRespCode || code == RESP_CODE_SUCCESS) {
                HttpEntity respEntity = response.getEntity();
                if (null == respEntity) {
                    return StringUtils.getEmpty();
                }
                // The gzip check is case-insensitive, so a Content-Encoding of "GZIP" is
                // decompressed too.
                Header header = respEntity.getContentEncoding();
                //判断当前实体是否经过压缩
                if (Objects.nonNull(header) && header.getValue().toLowerCase().contains("gzip")) {
                    respEntity = new GzipDecompressingEntity(respEntity);
                }
                // UTF-8 is the fallback charset. A charset declared in the entity's content type
                // is used instead when present.
                return EntityUtils.toString(respEntity, StandardCharsets.UTF_8);
            }
        }
        // Reached only for a non-200 status when getAllRespCode is false.
        return StringUtils.getEmpty();
    }

    public File download(String des)
            throws IOException {
        return download(des, null);
    }

    public File download(String des, Map<String, String> headers)
            throws IOException {
        try (CloseableHttpClient client = createHttpClient()) {
            // Sent once with no outer retry loop; only the client's own retry handler applies
            // here.
            setHeaders(headers);
            HttpResponse response = client.execute(httpRequest);
            int code = response.getStatusLine().getStatusCode();
            switch (code) {
                case RESP_CODE_SUCCESS: {
                    try (InputStream is = response.getEntity().getContent()) {
                        // des is a file path. copyInputStreamToFile creates missing parent
                        // directories and overwrites any existing file.
                        File file = new File(des);
                        FileUtils.copyInputStreamToFile(is, file);
                        return file;
                    }
                }
                // Returning null lets callers tell a missing resource apart from a failure. Other
                // codes are thrown and then wrapped below.
                case RESP_CODE_NOT_FOUND: {
                    return null;
                }
                default: {
                    throw new Exception(String.format("Download file error, response code = %s.", code));
                }
            }
        } catch (Exception e) {
            // Every failure, including the status-code exception thrown above, is logged and
            // rethrown as IOException.
            LOGGER.error(ExceptionUtils.getExceptionStackTraceMessage(e));
            throw new IOException(e);
        }
    }

    public String read()
            throws IOException {
        return read(null);
    }

    public String read(Map<String, String> headers)
            throws IOException {
        try (CloseableHttpClient client = createHttpClient()) {
            setHeaders(headers);
            HttpResponse response = client.execute(httpRequest);
            int code = response.getStatusLine().getStatusCode();
            switch (code) {
                case RESP_CODE_SUCCESS: {
                    StringBuilder sb = new StringBuilder();
                    try (InputStream is = response.getEntity().getContent();
                         BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                        String line;
                        // readLine drops line terminators, so a body of "a\nb" comes back as "ab".
                        // The reader decodes with the platform default charset.
                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }
                        return sb.toString();
                    }
                }
                case RESP_CODE_NOT_FOUND: {
                    // A 404 gives an empty string here, whereas download and readStream return
                    // null for the same code.
                    return StringUtils.getEmpty();
                }
                default: {
                    throw new Exception(String.format("read file error, response code = %s.", code));
                }
            }
        } catch (Exception ex) {
            LOGGER.error(ExceptionUtils.getExceptionStackTraceMessage(ex));
            throw new IOException(ex);
        }
    }


    public byte[] readStream()
            throws IOException {
        return readStream(null);
    }

    public byte[] readStream(Map<String, String> headers)
            throws IOException {
        try (CloseableHttpClient client = createHttpClient()) {
            setHeaders(headers);
            HttpResponse response = client.execute(httpRequest);
            int code = response.getStatusLine().getStatusCode();
            switch (code) {
                case RESP_CODE_SUCCESS:
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The whole body is buffered in memory before the bytes are returned.
                    response.getEntity().writeTo(byteArrayOutputStream);
                    return byteArrayOutputStream.toByteArray();
                case RESP_CODE_NOT_FOUND:
                    return null;
                default:
                    throw new Exception(String.format("read file error, response code = %s.", code));
            }
        } catch (Exception ex) {
            LOGGER.error(ExceptionUtils.getExceptionStackTraceMessage(ex));
            throw new IOException(ex);
        }
    }

    public static boolean connect(String address) {
        try {
            URL url = new URL(address);
            // Uses the JDK connection rather than HttpClient, with only a 10000 ms connect timeout
            // and no read timeout set.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_DEFAULT);
            // Only a 200 counts as reachable. Any exception is logged and the method returns
            // false.
            return RESP_CODE_SUCCESS == connection.getResponseCode();
        } catch (Exception e) {
            LOGGER.error(ExceptionUtils.getExceptionStackTraceMessage(e));
        }
        return false;
    }

    public static boolean isValidHttpURL(String url) {
        return url.matches("^https?://.+$");
    }

    public CloseableHttpClient createHttpClient()
            throws Exception {
        HttpClientBuilder builder = HttpClientBuilder.create();
        // The custom SSL factory is installed only for an https scheme. Other schemes keep the
        // builder defaults.
        if (SCHEMA_HTTPS.equals(httpRequest.getURI().getScheme())) {
            builder.setSSLSocketFactory(getSSLSocketFactory());
        }
        RequestConfig.Builder requestConfig = RequestConfig.custom();
        requestConfig.setConnectTimeout(timeout);
        requestConfig.setConnectionRequestTimeout(timeout);
        requestConfig.setSocketTimeout(SOCKET_TIMEOUT_DEFAULT);
        builder.setDefaultRequestConfig(requestConfig.build());
        // The standard handler retries I/O failures up to 2 times inside a single client.execute
        // call, for requests it treats as retryable. This happens beneath execute's outer loop.
        builder.setRetryHandler(new StandardHttpRequestRetryHandler(2, true));
        return builder.build();
    }

    /**
     * Exposes the shared request so callers can set headers or an entity on it before calling
     * execute or read.
     */
    public HttpRequestBase getHttpRequest() {
        return httpRequest;
    }

    private SSLConnectionSocketFactory getSSLSocketFactory()
            throws Exception {
        SSLContext ctx = SSLContext.getInstance(SSL_TLS);
        // Passing null managers makes the context use the JVM default key managers and trust
        // managers.
        ctx.init(null, null, new SecureRandom());
        // The cipher suites argument is null, so the defaults are used. The default hostname
        // verifier checks the certificate against the host name.
        return new SSLConnectionSocketFactory(ctx, SUPPORTED_PROTOCOLS, null,
                SSLConnectionSocketFactory.getDefaultHostnameVerifier());
    }

    /**
     * Returned value is the connect timeout that the JSON post overload passes to the full post
     * method.
     */
    public static int getTimeoutDefault() {
        return CONNECT_TIMEOUT_DEFAULT;
    }

    /**
     * Returns 0, so requests made through the defaults get a single attempt in execute.
     */
    public static int getRetryTimeDefault() {
        return RETRY_TIME_DEFAULT;
    }
}
