/*
 * Reanimated animated node that maps its input node's value through a cubic Bezier easing curve.
 * The constructor reads the input node id and the control points mX1, mY1, mX2, mY2 from the
 * config; evaluate fetches the input's current value from the nodes manager and returns the
 * curve's y for that x. The solver fixes the curve's endpoints at (0,0) and (1,1), since its
 * coefficients always sum to 1.
 */
package o;

import android.graphics.PointF;

import com.facebook.react.bridge.ReadableMap;

public class getOrPut extends MutableFloatLongMap {

    private final int inputNodeId;
    private final BezierSolver solver;

    public getOrPut(int nodeID, ReadableMap config, initializeMetadata nodesManager) {
        super(nodeID, config, nodesManager);
        inputNodeId = initializeStorage.INotificationSideChannel(config, "input", "Reanimated: Argument passed to bezier node is either of wrong type or is missing.");
        float mX1 = (float) config.getDouble("mX1");
        float mY1 = (float) config.getDouble("mY1");
        float mX2 = (float) config.getDouble("mX2");
        float mY2 = (float) config.getDouble("mY2");
        solver = new BezierSolver(mX1, mY1, mX2, mY2);
    }

    protected Double cancel() {
        // The input must hold a Double right now; any other type throws ClassCastException, and
        // null throws on floatValue.
        Double value = (Double) mNodesManager.onTransact(inputNodeId);
        return (double) solver.getY(value.floatValue());
    }

    /**
     * Solves cubic bezier curves using Android graphics points
     */
    static class BezierSolver {
        protected PointF coefficientC = new PointF();
        protected PointF coefficientB = new PointF();
        protected PointF coefficientA = new PointF();
        protected PointF controlPoint1;
        protected PointF controlPoint2;

        public BezierSolver(PointF controlPoint1, PointF controlPoint2) {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }

        public BezierSolver(float x1, float y1, float x2, float y2) {
            this(new PointF(x1, y1), new PointF(x2, y2));
        }

        public float getY(float x) {
            return sampleY(solveT(x));
        }

        protected float sampleY(float t) {
            // Power-basis coefficients, for example y1 = 0.1 and y2 = 1.0 give A = 0.3, B = 3 *
            // 0.9 - 0.3 = 2.4, C = 1 - 0.3 - 2.4 = -1.7, so t = 1 yields 0.3 + 2.4 - 1.7 = 1.
            coefficientA.y = 3 * controlPoint1.y;
            coefficientB.y = 3 * (controlPoint2.y - controlPoint1.y) - coefficientA.y;
            coefficientC.y = 1 - coefficientA.y - coefficientB.y;
            // Horner form of A*t + B*t^2 + C*t^3.
            return t * (coefficientA.y + (coefficientB.y + coefficientC.y * t) * t);
        }

        protected float solveT(float t) {
            float t1 = t;
            // Newton's method for the t whose x equals the target, starting at t = x and running
            // at most 13 steps, stopping once the x error is below 0.001.
            for (int i = 1; i < 14; i++) {
                // sampleX must run before derivativeX, because it refreshes the x coefficients
                // that derivativeX reads.
                float ret = sampleX(t1) - t;
                if (Math.abs(ret) < 1E-3) break;
                t1 = t1 - ret / derivativeX(t1);
            }
            return t1;
        }

        private float derivativeX(float t) {
            // Derivative of the x polynomial, A + 2B*t + 3C*t^2.
            return coefficientA.x + t * (2 * coefficientB.x + 3 * coefficientC.x * t);
        }

        private float sampleX(float t) {
            coefficientA.x = 3 * controlPoint1.x;
            coefficientB.x = 3 * (controlPoint2.x - controlPoint1.x) - coefficientA.x;
            coefficientC.x = 1 - coefficientA.x - coefficientB.x;
            return t * (coefficientA.x + (coefficientB.x + coefficientC.x * t) * t);
        }
    }

    @Override
    protected Object evaluate() {
        return cancel();
    }
}
