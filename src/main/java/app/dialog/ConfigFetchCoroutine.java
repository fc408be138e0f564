package app.dialog;

import java.net.URL;
import java.nio.charset.Charset;

import y6.p_2;

public final class ConfigFetchCoroutine extends t6.f_2 implements p_2 {
    public final String url;
    public final z6.l_2 result;

    public ConfigFetchCoroutine(String url, z6.l_2 res, r6.e_2 cont) {
        super(cont);
        this.url = url;
        this.result = res;
    }

    @Override
    public final r6.e_2 a(r6.e_2 cont) {
        return new ConfigFetchCoroutine(this.url, this.result, cont);
    }

    @Override
    public final Object e(Object scope, Object cont) {
        // Each run starts on a fresh instance built by a() with the given continuation.
        return ((ConfigFetchCoroutine)this.a((r6.e_2) cont)).g(o6.g_2.a);
    }

    @Override
    public final Object g(Object value) {
        com.bumptech.glide.c_2.L(value);
        String address = this.url;
        z6.l_2 result = this.result;
        Object ret;
        try {
            // Download the body of the URL and parse it into the result holder
            URL url = new URL(address);
            Charset charset = f7.a_2.a;
            byte[] bytes = com.bumptech.glide.c_2.A(url);
            String expr = new String(bytes, charset);
            result.a = new t5.n_2().b(expr);
            ret = o6.g_2.a;
        } catch (Throwable e) {
            ret = com.bumptech.glide.c_2.i(e);
        }
        // Success and failure both come back wrapped in o6.d_2.
        return new o6.d_2(ret);
    }
}
