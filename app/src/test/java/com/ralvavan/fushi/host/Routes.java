package com.ralvavan.fushi.host;

import android.app.Application;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Registers the generated ARouter route classes, as ARouter's Gradle register plugin does on a build:
 * under Robolectric there is no dex for ARouter to scan. ARouter is a static singleton within one
 * Robolectric sandbox, so the routes are registered once per sandbox; the Application that ARouter
 * starts activities from is set to the current one on every call.
 */
public final class Routes {
    private static final String[] GENERATED = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };
    private static boolean registered;

    private Routes() {
    }

    /** Call right after the Application is created (it has called ARouter.init). */
    public static synchronized void register(Application app) {
        try {
            Class<?> center = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter");
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            set(center, "mContext", app);
            set(router, "mContext", app);
            if (registered) {
                return;
            }
            Method register = center.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : GENERATED) {
                try {
                    Class.forName(name);
                } catch (ClassNotFoundException absent) {
                    continue;
                }
                register.invoke(null, name);
            }
            Method afterInit = router.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
            registered = true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route registration failed", e);
        }
    }

    private static void set(Class<?> owner, String field, Object value) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
