package com.valledor.network;

import static org.junit.Assert.*;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.valledor.data.dataBean.NetworkBaseStation;
import com.valledor.testhost.TestHosts;
import com.valledor.network.handler.IceResultCodeErrorHandlerImpl;
import com.valledor.networkface.exception.NetworkUnavailableException;
import com.valledor.networkface.exception.ResponseExceptionInfo;
import com.valledor.networkface.exception.handler.DefaultExceptionHandler;
import com.valledor.networkface.exception.handler.HttpErrorHandlerFunc;

import io.reactivex.Observable;
import io.reactivex.exceptions.CompositeException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the network layer's error handling and response parsing rest on, as NetworkFace.init sets them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void errorHandlerGivesEachFailureItsCodeAndMessage() {
        DefaultExceptionHandler.ServerException refused = new DefaultExceptionHandler.ServerException();
        refused.code = 301;
        refused.message = "refused by server";
        Object[][] cases = {
                {new HttpException(Response.error(404, ResponseBody.create(null, ""))), 1, app.getString(R.string.network_error)},
                {new NetworkUnavailableException(), 1, app.getString(R.string.network_not_connected)},
                {refused, 301, "refused by server"},
                {new JsonParseException("x"), 2, app.getString(R.string.parse_error)},
                {new ConnectException("x"), 3, app.getString(R.string.connection_failed)},
                {new SSLException("x"), 4, app.getString(R.string.certificate_validation_failed)},
                {new SocketTimeoutException("x"), 5, app.getString(R.string.connection_timeout)},
                {new SocketException("x"), 5, app.getString(R.string.socket_error)},
                {new IllegalStateException("x"), -1, app.getString(R.string.unknown_error)},
        };
        for (Object[] c : cases) {
            Throwable t = new HttpErrorHandlerFunc<Object>(app).apply((Throwable) c[0]).test().errors().get(0);
            ResponseExceptionInfo info = (ResponseExceptionInfo) t;
            assertSame(c[0], info.throwable);
            assertEquals(c[0].getClass().getSimpleName(), c[1], info.error);
            assertEquals(c[0].getClass().getSimpleName(), c[2], info.message);
        }
        CompositeException both = new CompositeException(new ConnectException("a"), new SocketException("b"));
        ResponseExceptionInfo info = (ResponseExceptionInfo) new HttpErrorHandlerFunc<Object>(app).apply(both).test().errors().get(0);
        assertEquals(6, info.error);
        assertEquals(both.getMessage(), info.message);

        // result codes: 100 and 0 pass, listed codes get the local text, 3002 and unlisted keep the server's
        IceResultCodeErrorHandlerImpl h = IceResultCodeErrorHandlerImpl.getInstance();
        Observable<BaseResponse<String>> in = Observable.just(new BaseResponse<>(100, "ok", "a"),
                new BaseResponse<>(0, "ok", "b"));
        assertEquals(2, in.map(h.<BaseResponse<String>>getResultCodeErrorHandler()).toList().blockingGet().size());
        Object[][] codes = {{301, app.getString(R.string.system_refuse)}, {3002, "server text"}, {9999, "server text"}};
        for (Object[] c : codes) {
            Throwable e = Observable.just(new BaseResponse<>((Integer) c[0], "server text", "x"))
                    .map(h.<BaseResponse<String>>getResultCodeErrorHandler())
                    .onErrorResumeNext(new HttpErrorHandlerFunc<BaseResponse<String>>(app)).test().errors().get(0);
            assertEquals(c[0], ((ResponseExceptionInfo) e).error);
            assertEquals(c[1], e.getMessage());
            assertEquals(((Integer) c[0]).intValue(), h.handleResponseException(app, e, false));
        }
        assertEquals(IceResultCodeErrorHandlerImpl.SERVER_ERROR_CODE,
                h.handleResponseException(app, new ResponseExceptionInfo(new ConnectException(), 3), false));
        assertEquals(IceResultCodeErrorHandlerImpl.UNKNOWN_ERROR_CODE, h.handleResponseException(app, new ConnectException(), false));
    }

    @Test
    public void deserializersTolerateNullsEmptyStringsAndNumbersAsText() {
        GsonBuilder b = new GsonBuilder();
        com.valledor.networkface.core.HttpRepositoryManager.getInstance().getHttpConfigInfo()
                .getGsonConfiguration().configGson(app, b);
        Gson gson = b.create();
        NetworkBaseStation s = gson.fromJson("{\"sn\":null,\"distance\":\"\",\"quality\":\"3\"}", NetworkBaseStation.class);
        assertEquals("", s.getSn());
        assertEquals(0.0, s.getDistance(), 0);
        assertEquals(3, s.getQuality());
        s = gson.fromJson("{\"sn\":12,\"distance\":\"12.5\",\"quality\":null}", NetworkBaseStation.class);
        assertEquals("12", s.getSn());
        assertEquals(12.5, s.getDistance(), 0);
        assertEquals(0, s.getQuality());
        assertEquals(Long.valueOf(7), gson.fromJson("\"7\"", Long.class));
        assertEquals(0f, gson.fromJson("\"\"", Float.class), 0);
        try {
            gson.fromJson("{\"quality\":\"abc\"}", NetworkBaseStation.class);
            fail("a non-number must not parse as a number");
        } catch (JsonSyntaxException expected) {
        }
    }
}
