/*
 * Wraps class lookup, method lookup and method invocation so that an expected reflection failure
 * yields null rather than an exception. findClass or findClassInContext produce the class that the
 * method lookups and invokeMethod take, so each result must be null-checked before it is passed
 * on.
 */
package util.reflect

import android.content.Context
import crash.CrashGuard
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

// Every lookup returns null while CrashGuard reports this class as crashing;
// any unexpected error is handed to CrashGuard and also yields null.
object ReflectionUtils {
    @JvmStatic
    fun findClass(className: String): Class<*>? {
        if (CrashGuard.isCrashing(ReflectionUtils::class.java)) {
            return null
        }
        try {
            var option: Class<*>?
            try {
                // Class.forName uses this class's loader and initializes the found class, so its
                // static initializers run here; a missing class returns null without reaching
                // CrashGuard.
                val found = Class.forName(className)
                option = found
            } catch (e: ClassNotFoundException) {
                option = null
            }

            return option
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, ReflectionUtils::class.java)
            return null
        }
    }

    @JvmStatic
    fun findClassInContext(context: Context, className: String): Class<*>? {
        if (CrashGuard.isCrashing(ReflectionUtils::class.java)) {
            return null
        }
        try {
            var option: Class<*>?
            try {
                // Loading through the context's class loader does not initialize the class, unlike
                // findClass.
                val found = context.classLoader.loadClass(className)
                option = found
            } catch (e: ClassNotFoundException) {
                option = null
            }

            return option
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, ReflectionUtils::class.java)
            return null
        }
    }

    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>?): Method? {
        if (CrashGuard.isCrashing(ReflectionUtils::class.java)) {
            return null
        }
        try {
            var option: Method?
            try {
                // getDeclaredMethod sees methods of any visibility declared on clazz itself, but
                // not inherited ones.
                val found = clazz.getDeclaredMethod(methodName, *args)
                option = found
            } catch (e: NoSuchMethodException) {
                option = null
            }

            return option
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, ReflectionUtils::class.java)
            return null
        }
    }

    @JvmStatic
    fun findPublicMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>?): Method? {
        if (CrashGuard.isCrashing(ReflectionUtils::class.java)) {
            return null
        }
        try {
            var option: Method?
            try {
                // getMethod sees only public methods, including those inherited from superclasses
                // and interfaces.
                val found = clazz.getMethod(methodName, *args)
                option = found
            } catch (e: NoSuchMethodException) {
                option = null
            }

            return option
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, ReflectionUtils::class.java)
            return null
        }
    }

    @JvmStatic
    fun invokeMethod(clazz: Class<*>, method: Method, obj: Any?, vararg args: Any?): Any? {
        if (CrashGuard.isCrashing(ReflectionUtils::class.java)) {
            return null
        }
        try {
            var result1: Any?
            try {
                // cast returns null for a null obj, which lets static methods be called, and
                // throws ClassCastException for an object of another type, which goes to
                // CrashGuard.
                val target = clazz.cast(obj)
                val result: Any? = method.invoke(target, *args)
                result1 = result
            } catch (e: IllegalAccessException) {
                result1 = null
            } catch (e: InvocationTargetException) {
                result1 = null
            }

            return result1
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, ReflectionUtils::class.java)
            return null
        }
    }
}
