/*
 * Sends HTTP requests through one shared instance and turns the responses into text or
 * Jackson-mapped objects. Every public post, put, get and delete variant goes into the private
 * call method. Each passes a method name, optional name-value params, an optional body (a form
 * list, a JSONObject or a multipart entity) and optional headers. getInstance builds the instance
 * once. Its constructor installs a security provider, sets a process-wide cookie handler backed by
 * PersistentHttpCookieStore, and wraps the socket factory of getSSLContext, whose trust store is
 * filled from certificates in the app's assets. Responses other than 200 and 204 become a
 * ServerErrorException, and every failure is rethrown as is, without being wrapped. Constant
 * strings come from decodeString and decodeBytes, which read static key fields set in the static
 * initializer.
 */
package net.dalnevex.client.android.managers;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.webkit.CookieSyncManager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.custom.NoSSLv3SocketFactory;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.extra.MultiPartEntityWithProgress;
import net.dalnevex.client.android.utils.IOUtil;
import net.dalnevex.client.android.utils.LogUtil;

import loader.ClassResolver;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONObject;

public class NetworkManager
{
    /**
     * 50000 ms is 50 seconds. call applies this and READ_TIMEOUT_MILLIS to every connection, so a
     * stalled host can hold the calling thread for up to that long per phase.
     */
    private static final int CONNECT_TIMEOUT_MILLIS=50000;
    private static final int READ_TIMEOUT_MILLIS=50000;
    /**
     * Key bytes read by decodeBytes. Its callers pass the entries at positions 7 and 9 as
     * arguments. It is assigned once, in the static initializer, after initKeys.
     */
    private static final byte[] byteKey;
    /**
     * The single shared instance, created lazily under the class lock in getInstance.
     */
    private static NetworkManager networkManager;
    /**
     * XOR source for decodeString. A call with offset o and length n reads entries o through
     * o+n-1, so every offset used in this class must fall inside this array.
     */
    private static char[] charKey;
    private static String TAG;
    /**
     * Multiplied by each character's index in decodeString, so the same charKey entry decodes
     * differently at different positions.
     */
    private static long longKey;
    private static int magicCode;
    /**
     * Taken from the application when the instance is built. The constructor and syncWebCookies
     * use this field, not any context argument they receive.
     */
    private Context context = CnxComBaseApp.getContext();
    /**
     * Built once in the constructor from getSSLContext. call sets it only on connections whose URL
     * starts with a decoded prefix.
     */
    private NoSSLv3SocketFactory noSSLv3CSSSocketFactory;

    static {
        // initKeys must run first, because the TAG decode below reads charKey and longKey. Moving
        // the TAG line above it would decode from unset fields.
        NetworkManager.initKeys();
        byteKey = new byte[]{};
        magicCode = 211;
        TAG = decodeString(300, '\u7164', 34).intern();
    }

    /**
     * The steps are ordered. The provider is installed before getSSLContext runs, so the SSL
     * context is built on whatever provider is current. CookieHandler.setDefault is process-wide
     * and replaces any handler already set, so every HttpURLConnection in the app shares the
     * persistent store.
     */
    private NetworkManager(Context context)
    {
        installProviderIfNeeded(this.context);
        PersistentHttpCookieStore cookieStore=new PersistentHttpCookieStore(this.context);
        // ACCEPT_ALL stores every cookie from any server, whatever its domain, in
        // PersistentHttpCookieStore.
        CookieHandler.setDefault(new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL));
        CookieSyncManager.createInstance(this.context);
        android.webkit.CookieManager.getInstance().setAcceptCookie(true);
        // If getSSLContext logged a checked exception and returned null, getSocketFactory throws
        // NullPointerException here, and getInstance fails without storing an instance.
        noSSLv3CSSSocketFactory=new NoSSLv3SocketFactory(getSSLContext(this.context).getSocketFactory());
    }

    // Install an up-to-date security provider if it is necessary.
    public static synchronized void installProviderIfNeeded(Context context)
    {
            // In the repairable case, Play services shows the user a notification for the status
            // code. The not-available case is only logged. In both cases the caller carries on
            // without the provider. The method is static synchronized, so it shares the class lock
            // with getInstance.
            try
            {
                ProviderInstaller.installIfNeeded(context);
            }
            catch (GooglePlayServicesRepairableException e)
            {
                try
                {
                    GoogleApiAvailability.getInstance().showErrorNotification(context,
                            e.getConnectionStatusCode());
                    e.printStackTrace();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
            catch(GooglePlayServicesNotAvailableException e)
            {
                e.printStackTrace();
            }
    }

    /**
     * Only the first call builds the instance and runs the constructor's global setup. Later calls
     * return that same instance whatever context they pass.
     */
    public static synchronized NetworkManager getInstance(Context context)
    {
        if (networkManager==null)
        {
            NetworkManager mNetworkManager=new NetworkManager(context);
            networkManager=mNetworkManager;
        }
        return networkManager;
    }

    /**
     * Copies each cookie in the persistent store into the WebView cookie manager, keyed by the
     * cookie's domain. If context is null, or the store returns a null list, nothing is copied.
     */
    private void syncWebCookies()
    {
        if (context!=null)
        {
            PersistentHttpCookieStore store=new PersistentHttpCookieStore(context);
            CookieSyncManager.createInstance(this.context);
            android.webkit.CookieManager manager=android.webkit.CookieManager.getInstance();
            manager.setAcceptCookie(true);

            List<HttpCookie> cookies=store.getCookies();

            if (cookies!=null)
            {
                for (int i=0; i<cookies.size(); i++)
                {
                    HttpCookie cookie=cookies.get(i);
                    // The cookie string is the name, value, domain and path, joined by three
                    // decoded separators.
                    String urlString=cookie.getName()+decodeString(0, '\0', 1).intern()+cookie.getValue()+ decodeString(1, '\u282a', 9).intern()+cookie.getDomain()+decodeString(10, '\u5d70', 7).intern()+cookie.getPath();
                    manager.setCookie(cookie.getDomain(), urlString);
                    // Sync runs after each cookie, so n cookies cause n syncs.
                    CookieSyncManager.getInstance().sync();
                }
            }
        }
    }

    /**
     * These public overloads differ only in which arguments they pass to postCall or putCall and
     * which they leave null. The order there is params, then body, then headers, with null meaning
     * none.
     */
    public Object postCallWithParams(String url, Object classType, Object errorClassType, List<NameValuePair> params)
    {
        return postCall(url, classType, errorClassType, params, null, null);
    }

    public Object postCallWithParams(String url, Object classType, Object errorClassType, List<NameValuePair> params, Map<String, String> headers)
    {
        return postCall(url, classType, errorClassType, params, null, headers);
    }

    public Object postCallWithParamsAndFormData(String url, Object classType, Object errorClassType, List<NameValuePair> params, List<NameValuePair> formParam)
    {
        return postCall(url, classType, errorClassType, params, formParam, null);
    }

    public Object postCallWithParamsAndFormData(String url, Object classType, Object errorClassType, List<NameValuePair> params, List<NameValuePair> formParam, Map<String, String> headers)
    {
        return postCall(url, classType, errorClassType, params, formParam, headers);
    }

    /**
     * With params null, call writes only the JSON body and appends nothing to the URL.
     */
    public Object postCallWithJSON(String url, Object classType, Object errorClassType, JSONObject postParams)
    {
        return postCall(url, classType, errorClassType, null, postParams, null);
    }

    public Object postCallWithJSON(String url, Object classType, Object errorClassType, JSONObject postParams, Map<String, String> headers)
    {
        return postCall(url, classType, errorClassType, null, postParams, headers);
    }

    public Object postCallWithParamsAndJSON(String url, Object classType, Object errorClassType, List<NameValuePair> params, JSONObject postParams)
    {
        return postCall(url, classType, errorClassType, params, postParams, null);
    }

    public Object postCallWithParamsAndJSON(String url, Object classType, Object errorClassType, List<NameValuePair> params, JSONObject postParams, Map<String, String> headers)
    {
        return postCall(url, classType, errorClassType, params, postParams, headers);
    }

    /**
     * The multipart entity is passed in the body slot. call recognises it by its type and streams
     * it with a fixed length.
     */
    public Object postCallWithParamsAndMultipartEntity(String url, Object classType, Object errorClassType, List<NameValuePair> params, MultiPartEntityWithProgress multiPartEntity)
    {
        return postCall(url, classType, errorClassType, params, multiPartEntity, null);
    }

    public Object postCallWithParamsAndMultipartEntity(String url, Object classType, Object errorClassType, List<NameValuePair> params, MultiPartEntityWithProgress multiPartEntity, Map<String, String> headers)
    {
        return postCall(url, classType, errorClassType, params, multiPartEntity, headers);
    }

    public Object postCallWithMultipartEntity(String url, Object classType, Object errorClassType, MultiPartEntityWithProgress multiPartEntity)
    {
        return postCall(url, classType, errorClassType, null, multiPartEntity, null);
    }

    public Object postCallWithMultipartEntity(String url, Object classType, Object errorClassType, MultiPartEntityWithProgress multiPartEntity, Map<String, String> headers)
    {
        return postCall(url, classType, errorClassType, null, multiPartEntity, headers);
    }

    /**
     * The put wrappers mirror the post wrappers but go through putCall, whose method name also
     * makes call write a body.
     */
    public Object putCallWithJSON(String url, Object classType, Object errorClassType, JSONObject putParams)
    {
        return putCall(url, classType, errorClassType, null, putParams, null);
    }

    public Object putCallWithJSON(String url, Object classType, Object errorClassType, JSONObject putParams, Map<String, String> headers)
    {
        return putCall(url, classType, errorClassType, null, putParams, headers);
    }

    public Object putCallWithParamsAndJSON(String url, Object classType, Object errorClassType, List<NameValuePair> params, JSONObject postParams)
    {
        return putCall(url, classType, errorClassType, params, postParams, null);
    }

    public Object putCallWithParamsAndJSON(String url, Object classType, Object errorClassType, List<NameValuePair> params, JSONObject postParams, Map<String, String> headers)
    {
        return putCall(url, classType, errorClassType, params, postParams, headers);
    }

    public Object putCallWithParamsAndFormData(String url, Object classType, Object errorClassType, List<NameValuePair> params, List<NameValuePair> formParams)
    {
        return putCall(url, classType, errorClassType, params, formParams, null);
    }

    public Object putCallWithParamsAndFormData(String url, Object classType, Object errorClassType, List<NameValuePair> params, List<NameValuePair> formParams, Map<String, String> headers)
    {
        return putCall(url, classType, errorClassType, params, formParams, headers);
    }

    private Object postCall(String url, Object classType, Object errorClassType, List<NameValuePair> params, Object postParams, Map<String, String> headers)
    {
        // This decoded name is one of the three values call compares against to decide whether to
        // write a request body. It must stay identical to the value used there.
        Object temp=call(decodeString(17, '\u9bab', 4).intern(), url, classType, errorClassType, params, postParams, headers);
        return temp;
    }

    private Object putCall(String url, Object classType, Object errorClassType, List<NameValuePair> params, Object putParams, Map<String, String> headers)
    {
        Object temp=call(decodeString(21, '\u7b8f', 3).intern(), url, classType, errorClassType, params, putParams, headers);
        return temp;
    }

    public Object getCall(String url, Object classType, Object errorClassType, List<NameValuePair> params)
    {
        // This decoded value is the one call tests to put params into the query string. It is not
        // in call's body set, so no body is ever written for it.
        return call(decodeString(24, '\u6b9f', 3).intern(), url, classType, errorClassType, params, null, null);
    }

    public Object getCall(String url, Object classType, Object errorClassType, List<NameValuePair> params, Map<String, String> headers)
    {
        Object temp=call(decodeString(24, '\u6b9f', 3).intern(), url, classType, errorClassType, params, null, headers);
        return temp;
    }

    public Object deleteCall(String url, Object classType, Object errorClassType, List<NameValuePair> params)
    {
        // The value here is in call's body set. With no body object, non-empty params are
        // therefore sent as a form-encoded body, not appended to the URL.
        Object temp=call(decodeString(27, '\0', 6).intern(), url, classType, errorClassType, params, null, null);
        return temp;
    }

    public Object deleteCall(String url, Object classType, Object errorClassType, List<NameValuePair> params, Map<String, String> headers)
    {
        return call(decodeString(27, '\0', 6).intern(), url, classType, errorClassType, params, null, headers);
    }

    /**
     * Builds the URL and opens the connection, then sets the default and caller headers. For the
     * three body-carrying methods it writes a body. It then maps the status: 200 gives a parsed
     * result, 204 gives null, and anything else gives a thrown ServerErrorException. Every
     * exception is logged and rethrown, and the finally block closes whatever was opened.
     */
    private Object call(final String method, final String url, Object classType, final Object errorClassType, final List<NameValuePair> params,
                        final Object jSONParams, final Map<String, String> headers)
    {
        HttpURLConnection urlConnection=null;
        InputStream inputStream=null;
        OutputStream outputStream=null;
        BufferedWriter bufferedWriter=null;

        try
        {
            String finalUrl=url;

            // Params go into the query string for GET requests and when a separate body is sent
            if ((decodeString(24, '\u6b9f', 3).intern().equals(method)||jSONParams!=null)&&
                    params!=null&&params.size()>0)
            {
                // URLEncodedUtils joins the pairs with "&". Params [a=1, b=2] give url + separator
                // + "a=1&b=2". In the same request, a form list passed as the body still goes to
                // the body, so the two lists end up in different places.
                finalUrl=url+decodeString(33, '\u14f2', 1).intern()+URLEncodedUtils.format(params, decodeString(34, '\0', 5).intern());
            }
            LogUtil.logD(TAG, method+decodeString(39, '\0', 2).intern()+finalUrl);
            // Built only for the debug log. Each pair adds its name, a separator, its value and a
            // second separator.
            String tempString="";
            if (params!=null)
            {
                for (NameValuePair pair : params)
                {
                    String s1=tempString+pair.getName();
                    tempString=s1+decodeString(39, '\0', 2).intern();
                    s1=tempString+pair.getValue();
                    tempString=s1+ decodeString(41, '\0', 2).intern();
                }
            }
            LogUtil.logD(TAG, decodeString(43, '\0', 8).intern()+tempString);

            URL finalUrlString=new URL(finalUrl);
            urlConnection=(HttpURLConnection)finalUrlString.openConnection();
            urlConnection.setRequestMethod(method);

            // The cast to HttpsURLConnection relies on a URL with this prefix opening an HTTPS
            // connection. Other URLs keep the platform's default socket factory.
            if (finalUrl.startsWith(decodeString(51, '\u35de', 6).intern()))
            {
                ((HttpsURLConnection)urlConnection).setSSLSocketFactory(noSSLv3CSSSocketFactory);
            }

            urlConnection.setReadTimeout(READ_TIMEOUT_MILLIS);
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
            urlConnection.setDoInput(true);

            // The host is resolved only so its address can be logged. An unresolvable host throws
            // UnknownHostException here, before any header or body work, and the outer catch
            // rethrows it.
            String address = InetAddress.getByName(urlConnection.getURL().getHost()).getHostAddress();
            LogUtil.logD(TAG, decodeString(57, '\u4e67', 29).intern()+address);

            // The default header is set before the caller's headers. setRequestProperty replaces
            // an existing value, so a caller header with the same name overrides it.
            urlConnection.setRequestProperty(decodeString(86, '\u45dd', 6).intern(),
                    decodeBytes((byte) byteKey[7],(byte)byteKey[9], (byte)byteKey[9]));

            if (headers!=null)
            {
                for (Map.Entry<String, String> eachHeader : headers.entrySet())
                {
                    urlConnection.setRequestProperty(eachHeader.getKey(), eachHeader.getValue());
                }
            }

            if ((decodeString(17, '\u9bab', 4).intern().equals(method))||
                    (decodeString(21, '\u7b8f', 3).intern().equals(method))||
                    (decodeString(27, '\0', 6).intern().equals(method)))
            {
                // Only the three methods tested above reach this point and get setDoOutput. Every
                // other method sends no body, even if jSONParams is given.
                urlConnection.setDoOutput(true);

                // The branches are checked in order: form list, JSONObject, multipart entity, then
                // the bare params. The last branch runs only when no body object was given,
                // because otherwise the params are already in the query string.
                if (jSONParams instanceof List)
                {
                    urlConnection.setRequestProperty(decodeString(92, '\0', 12).intern(),
                            decodeString(104, '\0', 33).intern());

                    // The unchecked cast means a list holding anything other than NameValuePair
                    // fails inside format with ClassCastException.
                    String postData=URLEncodedUtils.format((List<? extends NameValuePair>) jSONParams,
                            decodeString(34, '\0', 5).intern());

                    outputStream = urlConnection.getOutputStream();
                    bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream,
                            decodeString(137, '\0', 5).intern()));
                    bufferedWriter.write(postData);
                    bufferedWriter.flush();
                    // Closing the writer also closes the stream under it. The references are kept,
                    // so the finally block closes them again quietly.
                    bufferedWriter.close();
                    outputStream.close();
                }
                else if (jSONParams instanceof JSONObject)
                {
                    urlConnection.setRequestProperty(decodeString(92, '\0', 12).intern(),
                            decodeBytes((byte) byteKey[7],(byte)byteKey[9], (byte)byteKey[9]));

                    String jSONString=((JSONObject) jSONParams).toString();
                    outputStream = urlConnection.getOutputStream();
                    bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream,
                            decodeString(137, '\0', 5).intern()));
                    bufferedWriter.write(jSONString);
                    bufferedWriter.flush();
                    bufferedWriter.close();
                    outputStream.close();
                }
                else if (jSONParams instanceof MultiPartEntityWithProgress)
                {
                    // The multipart branch sets the content type from the entity itself, so the
                    // boundary the entity writes matches the header.
                    urlConnection.setRequestProperty(decodeString(142, '\u1d01', 10).intern(),
                            decodeString(152, '\u3095', 10).intern());
                    urlConnection.setRequestProperty(decodeString(162, '\ue036', 13).intern(),
                            decodeString(175, '\0', 8).intern());
                    urlConnection.setRequestProperty(decodeString(92, '\0', 12).intern(), ((MultiPartEntityWithProgress)
                            jSONParams).getContentType().getValue());
                    urlConnection.setRequestProperty(decodeString(183, '\ue7bb', 14).intern(), String.valueOf(((MultiPartEntityWithProgress) jSONParams).getContentLength()));

                    // The long overload of setFixedLengthStreamingMode exists from SDK 19 on.
                    // Below that, the int cast truncates lengths over 2147483647. With
                    // fixed-length mode, the entity must write exactly getContentLength bytes, or
                    // the connection throws.
                    if (Build.VERSION.SDK_INT >= 19) {
                        urlConnection.setFixedLengthStreamingMode(((MultiPartEntityWithProgress) jSONParams).getContentLength());
                    } else {
                        urlConnection.setFixedLengthStreamingMode((int)(((MultiPartEntityWithProgress) jSONParams).getContentLength()));
                    }

                    outputStream=urlConnection.getOutputStream();
                    ((MultiPartEntityWithProgress)jSONParams).writeTo(outputStream);

                    outputStream.flush();
                    outputStream.close();
                }
                else if (params!=null&&params.size()>0)
                {
                    urlConnection.setRequestProperty(decodeString(92, '\0', 12).intern(),
                            decodeString(104, '\0', 33).intern());

                    String postData=URLEncodedUtils.format(params,
                            decodeString(34, '\0', 5).intern());

                    outputStream = urlConnection.getOutputStream();
                    bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream,
                            decodeString(137, '\0', 5).intern()));
                    bufferedWriter.write(postData);
                    bufferedWriter.flush();
                    bufferedWriter.close();
                    outputStream.close();
                }
            }

            // getOutputStream has already connected when a body was written. connect is then
            // ignored, and it only opens the connection for the no-body case.
            urlConnection.connect();

            int statusCode=urlConnection.getResponseCode();

            if (statusCode==HttpsURLConnection.HTTP_OK) 
            {
                inputStream=urlConnection.getInputStream();

                // Any String instance selects raw text, whatever its value. Class and
                // TypeReference select Jackson through APIManager's mapper. Any other classType,
                // null included, returns null without reading the body.
                if (classType instanceof String)
                {
                    String finalString=getStringFromInputStream(inputStream);
                    return finalString;
                } else if (classType instanceof Class) {
                    Object obj= APIManager.getInstance(CnxComBaseApp.getContext())
                            .getObjectMapper().readValue(inputStream, (Class<?>) classType);
                    return obj;
                } else if (classType instanceof TypeReference) {
                    Object obj= APIManager.getInstance(CnxComBaseApp.getContext())
                            .getObjectMapper().readValue(inputStream, (TypeReference<?>) classType);
                    return obj;
                }
                return null;
            } 
            else if(statusCode==HttpsURLConnection.HTTP_NO_CONTENT) 
            {
                // Also null, so callers cannot tell a 204 from an unmatched classType by the
                // return value.
                return null;
            } 
            else 
            {
                Object errorMessage=null;
                try
                {
                    // getErrorStream returns null when the server sent no error body. Each branch
                    // then throws, the inner catch logs it, and errorMessage stays null.
                    inputStream=urlConnection.getErrorStream();
                    if (errorClassType instanceof String)
                    {
                        errorMessage=getStringFromInputStream(inputStream);
                    }
                    else if (errorClassType instanceof Class)
                    {
                        errorMessage=APIManager.getInstance(CnxComBaseApp.getContext())
                                .getObjectMapper().readValue(inputStream, (Class<?>) errorClassType);
                    }
                    else if (errorClassType instanceof TypeReference)
                    {
                        errorMessage=APIManager.getInstance(CnxComBaseApp.getContext())
                                .getObjectMapper().readValue(inputStream, (TypeReference<?>) errorClassType);
                    }
                }
                catch (Exception e)
                {
                    LogUtil.printStackTrace(e);
                }

                // The message joins the status code, a decoded text, the final URL and the error
                // body. setTag exposes the parsed error object to callers.
                ServerErrorException ex=new ServerErrorException(statusCode, statusCode+
                        decodeString(197, '\u75f6', 22).intern()+finalUrl+decodeString(219, '\0', 1).intern()+
                        decodeString(220, '\ue4e7', 14).intern()+errorMessage);
                ex.setTag(errorMessage);
                // This throw is inside the outer try, so the catch below logs it and rethrows the
                // same ServerErrorException.
                throw ex;
            }
        }
        catch(Exception e)
        {
            LogUtil.printStackTrace(e);
            // rethrowUnchecked itself throws the original exception, checked ones included,
            // without wrapping it. The throw keyword here only satisfies the compiler.
            throw rethrowUnchecked(e);
        }
        finally
        {
            // Each resource is closed even if an earlier step failed, and closeSilently receives
            // null for any that were never opened.
            IOUtil.closeSilently(inputStream);
            IOUtil.closeSilently(bufferedWriter);
            IOUtil.closeSilently(outputStream);
            IOUtil.closeSilently(urlConnection);
        }
    }

    /**
     * Builds an SSLContext that trusts only the certificates loaded from the app's assets. It
     * returns null if a checked crypto or IO exception was logged, and rethrows any other
     * exception as is.
     */
    public static SSLContext getSSLContext(Context context)
    {
        SSLContext sslContext=null;
        try
        {
            // A CertificateFactory is obtained through a static method, found reflectively, whose
            // name comes from decodeBytes. The certificate type is decoded from charKey.
            Object cf=invokeMethod(CertificateFactory.class.getMethod(
                    decodeBytes((byte) byteKey[9], (byte) byteKey[7], (byte) byteKey[7]), String.class),
                    null, decodeString(234, '\u0e9c', 5).intern());

            // The default key store type is fetched reflectively and then passed to the KeyStore
            // static method of the same decoded name used for the factory.
            Object defaultType=invokeMethod(KeyStore.class.getMethod(decodeString(239, '\0', 14).intern(),
                    (Class<?>[]) null), null, (Object[]) null);

            KeyStore keyStore=(KeyStore) invokeMethod(KeyStore.class.getMethod(
                    decodeBytes((byte) byteKey[9], (byte) byteKey[7], (byte) byteKey[7]), String.class),
                    null, defaultType);

            // Calls the KeyStore method that takes an InputStream and a char array, passing null
            // for both.
            invokeMethod(KeyStore.class.getMethod(decodeString(253, '\u2b8d', 4).intern(), InputStream.class,
                    char[].class), keyStore, null, null);

            String certificates[] = {
                    "data/certs/css.crt",
                    "data/certs/dalnevex.crt"
            };

            for (int i = 0; i < certificates.length; i++)
            {
                try
                {
                    String input = certificates[i];
                    AssetManager mAssetManager = CnxComBaseApp.getContext().getAssets();
                    // Opens the asset through a static method, found reflectively, that takes the
                    // AssetManager and the path.
                    InputStream bundledSSLCertIS = (InputStream) invokeMethod(
                            ((Class<?>) ClassResolver.resolveClass('\0', 4, 0))
                                    .getMethod("", AssetManager.class, String.class),
                            null, mAssetManager, input);

                    InputStream certInputStream = new BufferedInputStream(bundledSSLCertIS);
                    Object cert=invokeMethod(CertificateFactory.class.getMethod(
                            decodeString(257, '\u541c', 19).intern(), InputStream.class), cf, certInputStream);
                    // Each certificate is stored under a decoded prefix plus its loop index, so
                    // the two files get distinct aliases ending in 0 and 1.
                    invokeMethod(KeyStore.class.getMethod(decodeString(278, '\u4736', 19).intern(), String.class,
                            Certificate.class), keyStore, decodeString(276, '\u9db2', 2).intern()+i, cert);
                }
                catch (Throwable e)
                {
                    // A certificate that cannot be loaded is skipped
                }
            }

            // A certificate that fails to load is simply missing from the store. If neither loads,
            // the store trusts none of these certificates.
            TrustManagerFactory trustManagerFactory=null;
            trustManagerFactory=TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

            // Initialising with this key store replaces the platform's trusted roots. Servers are
            // accepted only if they chain to a certificate stored above.
            trustManagerFactory.init(keyStore);

            sslContext=SSLContext.getInstance(decodeString(297, '\0', 3).intern());
            // No key managers are given, so the context presents no client certificate. A null
            // SecureRandom means the default source is used.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        }
        catch(CertificateException|KeyStoreException|NoSuchAlgorithmException|IOException|
                KeyManagementException e)
        {
            LogUtil.printStackTrace(e);
        }
        catch(Exception e)
        {
            throw rethrowUnchecked(e);
        }

        return sslContext;
    }

    // Invokes the method reflectively and throws what the method itself threw.
    private static Object invokeMethod(Method method, Object target, Object... args) throws Exception
    {
        try
        {
            // Method.invoke wraps a thrown exception in InvocationTargetException. Exceptions
            // without a cause, such as IllegalArgumentException for bad arguments, are rethrown
            // directly.
            return method.invoke(target, args);
        }
        catch (Throwable e)
        {
            Throwable cause=e.getCause();
            if (cause!=null)
            {
                throw rethrowUnchecked(cause);
            }
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Reads every line and concatenates them. readLine drops line endings, so "a\nb" becomes "ab".
     * The reader uses the platform default charset. On an IOException, the text read so far is
     * returned.
     */
    private String getStringFromInputStream(InputStream in)
    {
        StringBuilder builder=new StringBuilder();
        BufferedReader reader=null;

        try
        {
            reader=new BufferedReader(new InputStreamReader(in));
            String line=null;

            while ((line=reader.readLine())!=null)
            {
                builder.append(line);
            }
        } 
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (reader!=null)
            {
                try
                {
                    reader.close();
                } 
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return builder.toString();
    }

    /**
     * Each character is charKey[offset+i] XOR (i * longKey) XOR key, cast to char, which keeps the
     * low 16 bits. For i = 0 the longKey term is 0, so the first character is just charKey[offset]
     * XOR key.
     */
    private static String decodeString(int offset, char key, int length) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            chars[index] = (char) (charKey[offset + index] ^ index * longKey ^ key);
            index++;
        }
        String str = new String(chars);
        return str;
    }

    /**
     * Called from the static initializer before anything else decodes, so longKey and charKey are
     * set first.
     */
    static void initKeys()
    {
        longKey=-6565889644813823799L;
        charKey=new char[]{};
    }

    /**
     * The output length is 16 - index*5, so index 1 gives 11 bytes and index 2 gives 6. The first
     * byte is k*6+97, so k = 2 starts at 109. Each later byte is the previous value minus
     * key[keyIndex] minus 2, with keyIndex starting at 19 - s*15. new String(out, 0) maps each
     * byte to a char with a zero high byte.
     */
    private static String decodeBytes(short s, short k, byte index)
    {
        int value=k*6+97;
        int length=16-index*5;
        byte[] key=byteKey;
        int keyIndex=19-s*15;
        byte[] out=new byte[length];
        int pos=0;

        // When the key is null, the start value becomes length - value - 2 and the key index moves
        // up by one.
        if (key==null)
        {
            value=length-value-2;
            keyIndex++;
        }

        while (true)
        {
            out[pos]=(byte) value;
            pos++;
            if (pos==length)
            {
                return new String(out, 0);
            }
            value=value-key[keyIndex]-2;
            keyIndex++;
        }
    }

    /**
     * Erasure means the cast to T is never checked. At call sites T is inferred as
     * RuntimeException, so any Throwable, checked or not, leaves without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * Callback contract that receives a total file size and the number of bytes uploaded so far.
     */
    public interface MultipartUploadListener
    {
        public void updateStatus(long fileSize, long uploadedBytes);
    }
}
