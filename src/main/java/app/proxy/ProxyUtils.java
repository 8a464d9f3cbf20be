/*
 * Creates dynamic proxies for a single interface and forwards each call reflectively to a target
 * object. The handler resolves the called method again by name in the target's class loader, so
 * the proxy interface and the target's copy of it may come from different loaders. createProxy
 * returns null when no handler is given.
 */
package app.proxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ProxyUtils {

    @Nullable
    public static <T> T createProxy(@NonNull Class<T> serviceInterface, @Nullable InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }

        // The proxy is defined in ProxyUtils' own loader, so serviceInterface must be visible from
        // it; otherwise newProxyInstance throws IllegalArgumentException.
        ClassLoader classLoader = ProxyUtils.class.getClassLoader();

        // Class.cast checks that the proxy really is a T before returning it.
        return serviceInterface.cast(Proxy.newProxyInstance(classLoader,
                new Class<?>[]{serviceInterface}, invocationHandler));
    }

    @Nullable
    @RequiresApi(19)
    public static InvocationHandler createHandler(@Nullable Object target) {
        // The target is stored as given; a null target fails with NullPointerException on the
        // first proxied call, when invoke calls getClass on it.
        return new ReflectiveInvocationHandler(target);
    }

    @RequiresApi(19)
    public static class ReflectiveInvocationHandler implements InvocationHandler {
        public final Object target;

        public ReflectiveInvocationHandler(@NonNull Object target) {
            this.target = target;
        }

        // Looks the called method up again through the target's class loader and invokes it on the target.
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ClassLoader classLoader = this.target.getClass().getClassLoader();

            try {
                // Loads and initializes the interface with the same name from the target's loader.
                // The target must implement that class, or Method.invoke throws
                // IllegalArgumentException, which the catches below do not handle.
                Class<?> interfaceClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                Class<?>[] classParams = method.getParameterTypes();
                // getDeclaredMethod finds only methods declared directly on that interface. The
                // parameter types come from the proxy side, so if they resolve to different
                // classes in the target's loader, the lookup fails with NoSuchMethodException.
                Method method2 = interfaceClass.getDeclaredMethod(method.getName(), classParams);

                // args is null for methods with no parameters, which Method.invoke accepts.
                return method2.invoke(target, args);
            } catch (InvocationTargetException ex) {
                // Unwraps the target's own exception so the caller sees it as if the target had
                // been called directly.
                throw ex.getTargetException();
            }catch(ReflectiveOperationException ex) {
                // Class-not-found, missing-method and access failures are wrapped in an unchecked
                // exception that names the called method.
                throw new RuntimeException("Reflection failed for method " + method, ex);
            }
        }
    }
}
