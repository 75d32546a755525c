/*
 * Builds a ring-shaped cloud of points around a center and draws each point with an alpha set by
 * two effects. A focus spot lights points near a movable position, and a falloff band lights
 * points just inside a set distance from the center, fading toward it. draw has nothing to show
 * until generate fills the point list and stores the outer radius that draw sizes points against.
 * setCenter and setScale place and zoom the whole cloud. Points are drawn with the drawable if one
 * was given, or else as filled white circles.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.ArrayList;

public class PointCloud
{
    public Falloff falloff;
    public Focus focus;
    private Drawable mDrawable;
    private Paint mPaint;
    private ArrayList<Point> mPoints;
    private float mScale;
    private float mX;
    private float mY;
    private float outerRadius;
    
    public PointCloud(final Drawable mDrawable) {
        this.mPoints = new ArrayList<Point>();
        this.mScale = 1.0f;
        this.falloff = new Falloff();
        this.focus = new Focus();
        (this.mPaint = new Paint()).setFilterBitmap(true);
        this.mPaint.setColor(Color.rgb(255, 255, 255));
        this.mPaint.setAntiAlias(true);
        this.mPaint.setDither(true);
        this.mDrawable = mDrawable;
        if (mDrawable != null) {
            // Bounds are set once to the intrinsic size, and draw relies on this when it centers
            // the drawable by translating by half that size.
            this.mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        }
    }
    
    private static float distance(final float n, final float n2) {
        return (float)Math.sqrt(n * n + n2 * n2);
    }
    
    private float lerp(final float n, final float n2, final float n3) {
        return n + (n2 - n) * n3;
    }
    
    private static float max(final float n, final float n2) {
        if (n > n2) {
            return n;
        }
        return n2;
    }
    
    public int alphaFor(final Point point) {
        // Focus coordinates live in the same center-relative frame as the points.
        final float distance = distance(this.focus.x - point.x, this.focus.y - point.y);
        float max = 0.0f;
        float max2;
        if (distance < this.focus.radius) {
            // The cosine argument spans 0 to π/4 across the focus radius and the result is raised
            // to the tenth power. At the focus the alpha is strength×255; at the focus edge it has
            // dropped to 1/32 of that, since cos(π/4)^10 = 0.03125.
            final float cos = (float)Math.cos(distance * 0.7853982f / this.focus.radius);
            max2 = this.focus.strength * max(0.0f, (float)Math.pow(cos, 10.0));
        }
        else {
            max2 = 0.0f;
        }
        final float n = distance(point.x, point.y) - this.falloff.radius;
        // n is how far the point lies outside the falloff radius. Only points inside it (n
        // negative) glow, brightest at the radius and fading inward. The 20th power keeps the band
        // narrow: at n = -range the glow is 1/1024 of full.
        if (n < this.falloff.range * 0.5f && n < 0.0f) {
            final float cos = (float)Math.cos(n * 0.7853982f / this.falloff.range);
            max = this.falloff.strength * max(0.0f, (float)Math.pow(cos, 20.0));
        }
        // The stronger of the two effects wins. With both strengths at their constructor value of
        // zero the alpha is 0, and draw skips the point.
        return (int)(max(max2, max) * 255.0f);
    }
    
    public void draw(final Canvas canvas) {
        final ArrayList<Point> list = this.mPoints;
        canvas.save();
        // The whole cloud is scaled about its center, so zooming does not move the center on
        // screen.
        canvas.scale(this.mScale, this.mScale, this.mX, this.mY);
        for (int i = 0; i < list.size(); ++i) {
            final Point point = list.get(i);
            // Point size shrinks with ring radius, going from 4 toward 2 as radius/outerRadius
            // approaches 1. Outer-ring points get size 2, and a point halfway out gets 3.
            final float lerp = this.lerp(4.0f, 2.0f, point.radius / this.outerRadius);
            final float n = point.x + this.mX;
            final float n2 = point.y + this.mY;
            final int alphaFor = this.alphaFor(point);
            if (alphaFor != 0) {
                if (this.mDrawable != null) {
                    canvas.save();
                    final float n3 = (float)this.mDrawable.getIntrinsicWidth();
                    final float n4 = (float)this.mDrawable.getIntrinsicHeight();
                    final float n5 = lerp / 4.0f;
                    // The drawable is scaled by size/4, so it appears at its intrinsic size only
                    // for a size of 4, and the translate centers it on the point.
                    canvas.scale(n5, n5, n, n2);
                    canvas.translate(n - 0.5f * n3, n2 - 0.5f * n4);
                    this.mDrawable.setAlpha(alphaFor);
                    this.mDrawable.draw(canvas);
                    canvas.restore();
                }
                else {
                    this.mPaint.setAlpha(alphaFor);
                    canvas.drawCircle(n, n2, lerp, this.mPaint);
                }
            }
        }
        canvas.restore();
    }
    
    // Lays out points on concentric rings from the inner radius to the outer radius.
    public void generate(float mX, final float n) {
        // A zero inner radius would make the spacing below zero and divide by it, so the call is
        // refused and the old points remain.
        if (mX == 0.0f) {
            Log.w("PointCloud", "Must specify an inner radius");
            return;
        }
        this.outerRadius = n;
        this.mPoints.clear();
        final float n2 = n - mX;
        // Arc spacing between neighbours is one eighth of the inner circumference, so the inner
        // ring gets about 8 points.
        final float n3 = 6.2831855f * mX / 8.0f;
        // The ring count is the radial gap divided by that spacing, rounded. For example, inner 10
        // and outer 30 give a spacing of about 7.85, 3 gaps, and 4 rings at 10, 16.67, 23.33 and
        // 30.
        final int round = Math.round(n2 / n3);
        final float n4 = n2 / round;
        for (int i = 0; i <= round; ++i, mX += n4) {
            // Each ring gets as many points as its circumference holds at that spacing, truncated:
            // 13 at radius 16.67 and 18 at 23.33.
            final int n5 = (int)(6.2831855f * mX / n3);
            final float n6 = 6.2831855f / n5;
            // Every ring starts at π/2, so all rings share a point on the same axis.
            float n7 = 1.5707964f;
            for (int j = 0; j < n5; ++j) {
                final float x = (float)(mX * Math.cos(n7));
                final float y = (float)(mX * Math.sin(n7));
                n7 += n6;
                this.mPoints.add(new Point(x, y, mX));
            }
        }
    }
    
    public void setCenter(final float mx, final float my) {
        this.mX = mx;
        this.mY = my;
    }
    
    public void setScale(final float mScale) {
        this.mScale = mScale;
    }
    
    public class Falloff
    {
        private float radius;
        private float range;
        private float strength;
        
        public Falloff() {
            this.radius = 50.0f;
            this.range = 200.0f;
            this.strength = 0.0f;
        }
        
        public void setRadius(final float radius) {
            this.radius = radius;
        }
        
        public void setStrength(final float strength) {
            this.strength = strength;
        }
    }
    
    public class Focus
    {
        private float radius;
        private float strength;
        private float x;
        private float y;
        
        public Focus() {
            this.radius = 0.0f;
            this.strength = 0.0f;
        }
        
        public void setRadius(final float radius) {
            this.radius = radius;
        }
        
        public void setX(final float x) {
            this.x = x;
        }
        
        public void setY(final float y) {
            this.y = y;
        }
    }
    
    class Point
    {
        float radius;
        float x;
        float y;
        
        public Point(final float x, final float y, final float radius) {
            this.x = x;
            this.y = y;
            this.radius = radius;
        }
    }
}
