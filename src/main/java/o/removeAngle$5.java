package o;

import android.graphics.drawable.Drawable;

class removeAngle$5 extends ComponentActivity {
    final removeAngle this$0;
    final removeAngle.Proxy val$holder;

    removeAngle$5(removeAngle removeangle, removeAngle.Proxy proxy) {
        super();
        this.this$0 = removeangle;
        this.val$holder = proxy;
    }

    public void asBinder(Object resource, addOnMultiWindowModeChangedListener transition) {
        showImage((Drawable) resource, transition);
    }

    public void asBinder(Drawable drawable) {
        super.asBinder(drawable);
    }

    public void onTransact(Drawable placeholder) {
    }

    public void showImage(Drawable resource, addOnMultiWindowModeChangedListener<? super Drawable> transition) {
        this.val$holder.INotificationSideChannel.setVisibility(0);
        this.val$holder.INotificationSideChannel.setImageDrawable(resource);
    }
}
