package app.dialog;

import java.net.URL;
import java.nio.charset.Charset;

import com.google.gson.Gson;
import com.garlelor.base.dialog.UpdateInfo;
import kotlin.jvm.internal.Ref;

public final class ConfigFetchCoroutine {
    public final String url;
    public final Ref.ObjectRef<UpdateInfo> result;

    public ConfigFetchCoroutine(String url, Ref.ObjectRef<UpdateInfo> res) {
        this.url = url;
        this.result = res;
    }

    public final Object fetch() {
        String address = this.url;
        Ref.ObjectRef<UpdateInfo> result = this.result;
        Object ret;
        try {
            // Download the body of the URL and parse it into the result holder
            URL url = new URL(address);
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            byte[] bytes = kotlin.io.TextStreamsKt.readBytes(url);
            String expr = new String(bytes, charset);
            result.element = new Gson().fromJson(expr, UpdateInfo.class);
            ret = kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            ret = kotlin.ResultKt.createFailure(e);
        }
        // Unit on success, a failed kotlin.Result value on failure.
        return ret;
    }
}
