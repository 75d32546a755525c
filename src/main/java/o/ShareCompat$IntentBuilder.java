/*
 * Provides named settings with defaults. Their reads and writes are done by static methods of
 * classes that PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel returns at runtime,
 * reached through reflection. Param holds the name and the default; cancel handles string settings
 * and INotificationSideChannel handles boolean ones. Each accessor looks up a static method by
 * name and parameter types, invokes it with a null receiver, and unwraps any cause so the caller
 * sees the helper's own exception. Throwables of any kind, checked or not, leave through
 * sneakyThrow without being declared.
 */
package o;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public class ShareCompat$IntentBuilder{
    // Reads and writes go through a helper class that is loaded at runtime
    public static class cancel extends Param<String>{

        public cancel(String name,String value){
            super(name,value);
        }

        /**
         * Returns the stored string when the helper's onTransact reports the name as present, and
         * otherwise returns the default held in value; the presence check always runs before the
         * read.
         */
        public String onTransact(){
            try{
                String name = this.name;
                boolean present;
                try{
                    Object[] args = {name};
                    // Unboxing the returned Boolean throws NullPointerException if the helper
                    // returns null; that exception reaches the outer catch and is rethrown
                    // unchanged.
                    present = (Boolean)((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12819 - TextUtils.getOffsetBefore("",0),30 - (ViewConfiguration.getJumpTapTimeout() >> 16),(char)(35464 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))).getMethod("onTransact",String.class).invoke(null,args);
                }catch(Throwable e){
                    // Method.invoke wraps the helper's own exception in an
                    // InvocationTargetException, so its cause is rethrown; a throwable with no
                    // cause, such as a failed method lookup, is rethrown itself.
                    Throwable cause = e.getCause();
                    if(cause != null){
                        throw cause;
                    }
                    throw e;
                }
                if(!present){
                    return this.value;
                }
                String key = this.name;
                try{
                    Object[] args = {key};
                    int first = (android.os.Process.myPid() >> 22) + 12819;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    return (String)((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first,(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 29,(char)((ViewConfiguration.getTapTimeout() >> 16) + 35464))).getMethod("cancel",String.class).invoke(null,args);
                }catch(Throwable e){
                    Throwable cause = e.getCause();
                    if(cause != null){
                        throw cause;
                    }
                    throw e;
                }
            }catch(Throwable thrown){
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Stores value under name through the helper's asInterface(String, String); the default
         * held by this object is left as it is, and nothing is returned.
         */
        public void INotificationSideChannel(String value){
            try{
                String name = this.name;
                try{
                    Object[] args = new Object[2];
                    args[1] = value;
                    args[0] = name;
                    int first = -16764397 - Color.rgb(0,0,0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    ((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first,(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 29,(char)(-16741752 - Color.rgb(0,0,0)))).getMethod("asInterface",String.class,String.class).invoke(null,args);
                    return;
                }catch(Throwable e){
                    Throwable cause = e.getCause();
                    if(cause != null){
                        throw cause;
                    }
                    throw e;
                }
            }catch(Throwable thrown){
                throw sneakyThrow(thrown);
            }
        }
    }

    // Reads and writes go through a helper class that is loaded at runtime
    public static class INotificationSideChannel extends Param<Boolean>{

        public INotificationSideChannel(String name,Boolean value){
            super(name,value);
        }

        /**
         * Passes both the name and the default to the helper's INotificationSideChannel(String,
         * boolean), so the helper decides when to fall back to the default.
         */
        public Boolean asInterface(){
            try{
                String name = this.name;
                // A null default fails here with NullPointerException, before any helper call.
                boolean defaultValue = this.value.booleanValue();
                boolean result;
                try{
                    Object[] args = new Object[2];
                    args[1] = defaultValue;
                    args[0] = name;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 12818;
                    int second = TextUtils.lastIndexOf("",'0',0,0) + 31;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // The method is looked up with the primitive boolean.class; invoke unboxes the
                    // boxed argument in args to match it.
                    result = (Boolean)((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first,second,(char)((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 35463))).getMethod("INotificationSideChannel",String.class,boolean.class).invoke(null,args);
                }catch(Throwable e){
                    Throwable cause = e.getCause();
                    if(cause != null){
                        throw cause;
                    }
                    throw e;
                }
                return result;
            }catch(Throwable thrown){
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Writes value under name through the helper's onTransact(String, boolean); a null value
         * fails at the unboxing below with NullPointerException.
         */
        public void asBinder(Boolean value){
            try{
                String name = this.name;
                boolean flag = value;
                try{
                    Object[] args = new Object[2];
                    args[1] = flag;
                    args[0] = name;
                    ((Class)PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12819 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),30 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),(char)(35464 - (ViewConfiguration.getPressedStateDuration() >> 16)))).getMethod("onTransact",String.class,boolean.class).invoke(null,args);
                    return;
                }catch(Throwable e){
                    Throwable cause = e.getCause();
                    if(cause != null){
                        throw cause;
                    }
                    throw e;
                }
            }catch(Throwable thrown){
                throw sneakyThrow(thrown);
            }
        }
    }

    /**
     * Named value with a default
     */
     static abstract class Param<T>{

        /**
         * Default that is returned or passed on when no stored value exists; it is fixed at
         * construction.
         */
        protected final T value;
        /**
         * Key under which the helper reads and writes the setting.
         */
        protected final String name;

        public Param(String name,T value){
            this.name = name;
            this.value = value;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T{
        // Erasure makes this cast unchecked, so thrown leaves unchanged. Callers infer T as an
        // unchecked type and write throw sneakyThrow(...) only to satisfy the compiler, because
        // the method never returns.
        throw (T)thrown;
    }
}
