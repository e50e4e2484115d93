package o;

/**
 * Piecewise rational curve split at secondControl. The fields hold the first two numbers of a
 * definition like "name(a, b, ...)".
 */
class BezierEasing extends EasingCurve {

  double firstControl;
  double secondControl;

  BezierEasing(String definition) {
    this.definition = definition;
    // firstComma holds the index of '(' and not a comma. The first number starts right after it.
    int firstComma = definition.indexOf('(');
    int secondComma = definition.indexOf(',', firstComma);
    firstControl = Double.parseDouble(definition.substring(firstComma + 1, secondComma).trim());
    // A comma must follow the second number. Without one, indexOf returns -1 and substring throws.
    int thirdComma = definition.indexOf(',', secondComma + 1);
    secondControl = Double.parseDouble(definition.substring(secondComma + 1, thirdComma).trim());
  }

  /**
   * With firstControl 1 and secondControl 0.5, x = 0.25 gives temp 0.25 and 0.125 / 0.5 = 0.25. At
   * x = 0 the first part yields 0.
   */
  private double bezierY(double x) {
    if (x < secondControl) {
      // First part of the curve.
      double temp = secondControl - x;
      return secondControl * x / (x + firstControl * temp);
    } else {
      // Second part of the curve.
      return (1 - secondControl) * (x - 1) / (1 - x - firstControl * (secondControl - x)) + 1;
    }
  }

  private double bezierYPrime(double x) {
    if (x < secondControl) {
      // Derivative of the first part of the curve defined in bezierY.
      double temp = x + firstControl * (secondControl - x);
      return firstControl * secondControl * secondControl / (temp * temp);
    } else {
      // Derivative of the second part of the curve defined in bezierY.
      double temp = -x - firstControl * (secondControl - x) + 1;
      return (secondControl - 1) * firstControl * (secondControl - 1) / (temp * temp);
    }
  }

  /**
   * Uses the same split at secondControl as getValue.
   */
  @Override
  public double getDerivative(double input) {
    return bezierYPrime(input);
  }

  @Override
  public double getValue(double input) {
    return bezierY(input);
  }
}
