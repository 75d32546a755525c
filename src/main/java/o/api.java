/*
 * Blurs bitmaps with the RenderScript intrinsic blur in two steps: INotificationSideChannel
 * prepares the script and input and output allocations, then onTransact(Bitmap, Bitmap) runs the
 * blur. The no-argument onTransact releases all native resources and nulls them, so a later
 * prepare call builds everything again. A static flag caches whether the app is debuggable, which
 * decides if a RenderScript setup failure is rethrown or reported as false.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.renderscript.RSRuntimeException;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

public class api implements BoolRes {
    /**
     * Cached debuggable flag; stays null until a non-null Context is seen.
     */
    static Boolean onTransact;
    private Allocation inputAllocation;
    private Allocation outputAllocation;
    private ScriptIntrinsicBlur blurScript;
    private RenderScript renderScript;

    @Override
    public boolean INotificationSideChannel(Context context, Bitmap bitmap, float f) {
        // The RenderScript context and blur script are made once and reused across calls until
        // onTransact() releases them.
        if (this.renderScript == null) {
            try {
                this.renderScript = RenderScript.create(context);
                this.blurScript = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
            } catch (RSRuntimeException e) {
                // In a debuggable app the setup failure is rethrown; otherwise partial resources
                // are released and false tells the caller the blur is unavailable.
                if (onTransact(context)) {
                    throw e;
                }
                onTransact();
                return false;
            }
        }
        // Allocations are rebuilt on each prepare call, so they match the size of the bitmap
        // passed in now.
        this.blurScript.setRadius(f);
        this.inputAllocation = Allocation.createFromBitmap(this.renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
        this.outputAllocation = Allocation.createTyped(this.renderScript, this.inputAllocation.getType());
        return true;
    }

    /**
     * Destroys in reverse order of creation, with the RenderScript context last, and nulls each
     * field so repeated calls do nothing.
     */
    @Override
    public void onTransact() {
        if (this.inputAllocation != null) {
            this.inputAllocation.destroy();
            this.inputAllocation = null;
        }
        if (this.outputAllocation != null) {
            this.outputAllocation.destroy();
            this.outputAllocation = null;
        }
        if (this.blurScript != null) {
            this.blurScript.destroy();
            this.blurScript = null;
        }
        if (this.renderScript != null) {
            this.renderScript.destroy();
            this.renderScript = null;
        }
    }

    @Override
    public void onTransact(Bitmap bitmap, Bitmap bitmap2) {
        this.inputAllocation.copyFrom(bitmap);
        this.blurScript.setInput(this.inputAllocation);
        this.blurScript.forEach(this.outputAllocation);
        this.outputAllocation.copyTo(bitmap2);
    }

    static boolean onTransact(Context context) {
        if (onTransact == null && context != null) {
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE
            onTransact = Boolean.valueOf((context.getApplicationInfo().flags & 2) != 0);
        }
        // Returns false when the flag is still unknown because context was null.
        return onTransact == Boolean.TRUE;
    }
}
