// Stand-in for react-native-svg's ElementType (a React Native package, not served by the Maven
// registry): the kinds of path elements.
package com.horcrux.svg;

public enum ElementType {
    kCGPathElementAddCurveToPoint,
    kCGPathElementAddQuadCurveToPoint,
    kCGPathElementMoveToPoint,
    kCGPathElementAddLineToPoint,
    kCGPathElementCloseSubpath
}
