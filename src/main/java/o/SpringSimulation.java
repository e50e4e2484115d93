/*
 * Computes the closed-form motion of a damped harmonic spring toward finalPosition. update() calls
 * solve(), which works out the roots or the damped frequency only once per change of stiffness or
 * damping ratio. update() then evaluates position and velocity after a given number of
 * milliseconds from a starting state and writes them into one reused SpringSample.
 * setFinalPosition leaves the solved flag alone because solve() does not use the target beyond
 * checking that it is set. isAtRest compares against the thresholds from setValueThreshold.
 */
package o;

public final class SpringSimulation {

    // Variables to configure the spring
    double naturalFrequency = Math.sqrt(1500);
    /**
     * 0.5 is underdamped. The default naturalFrequency is sqrt(1500) ≈ 38.73.
     */
    double dampingRatio = 0.5;

    // Derived parameters for using DHO to solve the spring equation
    private double gammaPlus;
    private double gammaMinus;
    /**
     * Set only in the underdamped branch of solve(). gammaPlus and gammaMinus are set only in the
     * overdamped branch.
     */
    private double dampedFrequency;

    private boolean solved = false;
    /**
     * MAX_VALUE means unset. solve() throws until a target arrives through the constructor or
     * setFinalPosition.
     */
    private double finalPosition = Double.MAX_VALUE;

    /**
     * The same object is returned by every update call, so the next call overwrites an earlier
     * result. Copy the values if they must be kept.
     */
    private final PhysicsAnimation.SpringSample output = new PhysicsAnimation.SpringSample();

    private double velocityThreshold;
    /**
     * Both stay 0 until setValueThreshold runs. While they are 0, isAtRest is always false,
     * because an absolute value is never below 0.
     */
    private double positionThreshold;

    public SpringSimulation() {}

    public SpringSimulation(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public SpringSimulation setStiffness(float stiffness) {
        // Stiffness of 0 would give a natural frequency of 0, and a negative stiffness would give
        // NaN.
        if (stiffness <= 0) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        naturalFrequency = Math.sqrt(stiffness);
        solved = false;
        return this;
    }

    public SpringSimulation setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        this.dampingRatio = dampingRatio;
        solved = false;
        return this;
    }

    public SpringSimulation setFinalPosition(float finalPosition) {
        this.finalPosition = finalPosition;
        return this;
    }

    public float getFinalPosition() {
        return (float) finalPosition;
    }

    public boolean isAtRest(float position, float velocity) {
        return Math.abs(velocity) < velocityThreshold
                && Math.abs(position - getFinalPosition()) < positionThreshold;
    }

    /**
     * A ratio of exactly 1 matches neither branch, because the critically damped formula in update
     * needs only naturalFrequency.
     */
    private void solve() {
        if (solved) {
            return;
        }

        if (finalPosition == Double.MAX_VALUE) {
            throw new IllegalStateException("Error: Final position of the spring must be set" +
                    " before the animation starts");
        }

        // Overdamped roots are real and negative. For a ratio of 2 and a frequency of 10,
        // gammaPlus = -20 + 10 * sqrt(3) ≈ -2.68 and gammaMinus ≈ -37.32.
        if (dampingRatio > 1) {
            // Overdamped
            gammaPlus = -dampingRatio * naturalFrequency
                    + naturalFrequency * Math.sqrt(dampingRatio * dampingRatio - 1);
            gammaMinus = -dampingRatio * naturalFrequency
                    - naturalFrequency * Math.sqrt(dampingRatio * dampingRatio - 1);
        } else if (dampingRatio >= 0 && dampingRatio < 1) {
            // For a ratio of 0.5 and a frequency of 38.73, dampedFrequency = 38.73 * sqrt(0.75) ≈
            // 33.54.
            dampedFrequency = naturalFrequency * Math.sqrt(1 - dampingRatio * dampingRatio);
        }
        solved = true;
    }

    PhysicsAnimation.SpringSample update(double lastPosition, double lastVelocity, long timeElapsed) {
        solve();

        // timeElapsed is in milliseconds, so 16 becomes deltaT 0.016 seconds.
        double deltaT = (double) timeElapsed / 1000;
        // Works relative to the target so that equilibrium sits at 0. finalPosition is added back
        // at the end.
        double x0 = lastPosition - finalPosition;
        double C1;
        double C2;

        double position;
        double velocity;
        if (dampingRatio > 1) {
            // Overdamped
            C2 = (gammaMinus * x0 - lastVelocity) / (gammaMinus - gammaPlus);
            // C1 and C2 satisfy C1 + C2 = x0 and C1 * gammaMinus + C2 * gammaPlus = lastVelocity,
            // so the curve starts at the given state.
            C1 = x0 - C2;

            position =
                    (C1 * Math.pow(Math.E, gammaMinus * deltaT)
                            + C2 * Math.pow(Math.E, gammaPlus * deltaT));
            velocity =
                    C1 * gammaMinus * Math.pow(Math.E, gammaMinus * deltaT)
                            + C2 * gammaPlus * Math.pow(Math.E, gammaPlus * deltaT);
        } else if (dampingRatio == 1) {
            // Critically damped
            C1 = x0;
            // This makes the starting slope -naturalFrequency * C1 + C2 equal lastVelocity.
            C2 = lastVelocity + naturalFrequency * x0;

            position = (C1 + C2 * deltaT) * Math.pow(Math.E, -naturalFrequency * deltaT);
            velocity =
                    (C1 + C2 * deltaT) * Math.pow(Math.E, -naturalFrequency * deltaT) * (-naturalFrequency)
                            + C2 * Math.pow(Math.E, -naturalFrequency * deltaT);
        } else {
            // Underdamped
            double dF = dampedFrequency;
            double r = -(dampingRatio * naturalFrequency);
            C1 = x0;
            // At deltaT 0, velocity is -naturalFrequency * dampingRatio * x0 + dF * C2, and with
            // this C2 that equals lastVelocity.
            C2 = (1 / dF) * (dampingRatio * naturalFrequency * x0 + lastVelocity);

            double cosine = Math.cos(dampedFrequency * deltaT);
            double sine = Math.sin(dampedFrequency * deltaT);

            position = Math.pow(Math.E, r * deltaT) * (C1 * cosine + C2 * sine);
            // Product rule. The first term is r times position, and the second is the derivative
            // of the oscillating factor.
            velocity =
                    -naturalFrequency * position * dampingRatio
                            + Math.pow(Math.E, r * deltaT)
                            * (-dF * C1 * sine + dF * C2 * cosine);
        }

        // Shifts back from target-relative to absolute position, then narrows to float.
        output.value = (float) (position + finalPosition);
        output.velocity = (float) velocity;
        return output;
    }

    void setValueThreshold(double threshold) {
        positionThreshold = Math.abs(threshold);
        // A negative threshold is taken as its magnitude. The velocity threshold is 62.5 times the
        // position threshold, so 0.1 gives 6.25.
        velocityThreshold = positionThreshold * 62.5;
    }
}
