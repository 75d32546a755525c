package o;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import net.dalnevex.client.android.custom.views.CircularImageView;

public class dot extends Animation {

    private CircularImageView view;
    private float startAngle;
    private float finalAngle;
    private float endAngle;

    public dot(CircularImageView view, int endAngle){
        this.startAngle = view.getAngle();
        this.endAngle = endAngle;
        this.view = view;
        view.setAnimating(true);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float curAngle;
        //change the angle linear till 50% of the animation
        if(interpolatedTime <= 0.5){
            curAngle = startAngle + (endAngle-startAngle)*(2*interpolatedTime);
            finalAngle = curAngle;
            view.setReverse(false);
        }else{
            //second half: sweep from the start angle towards the end angle again, in reverse mode
            curAngle = startAngle + (endAngle-startAngle)*(2*(interpolatedTime - 0.5f));
            view.setReverse(true);
            view.setFinalAngle(finalAngle);
        }
        view.setAngle(curAngle);
        view.requestLayout();
    }
}
