/*
 * Abstract base whose private constructor passes null to calcStagger, so subclasses reach it only
 * through the public DefaultConstructorMarker constructor. getInterfaceDescriptor returns the
 * object itself, typed as getFrame.
 */
package o;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class getFrame extends calcStagger {
    private getFrame()
        {
        super(null);
        }

    public getFrame(DefaultConstructorMarker variable)
        {
        this();
        }


    @Override
    public final getFrame getInterfaceDescriptor()
        {
        return this;
        }

    public abstract getFrame onTransact(boolean flag);

    public abstract getFrame INotificationSideChannel(setTransitionProperties transitionProperties);

    public abstract getFrame cancel(setKeyPosition keyPosition);
}
