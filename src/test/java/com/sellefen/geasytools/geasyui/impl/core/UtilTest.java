/*
 * Unit tests for the line math in Util, reached through its getInstance accessor: finding slope
 * and intercept from two points, intersecting two lines, and clipping a segment from an inner
 * start point to where it leaves a rectangle. Expected values are checked with exact equality
 * except where a result has no exact float value.
 */
package com.sellefen.geasytools.geasyui.impl.core;

import org.junit.Assert;
import org.junit.Test;

public class UtilTest {

  @Test
  public void testFindFn() {
     Point point1 = new Point(20,10);
     Point point2 = new Point(10,30);
     
     // Slope is (30-10)/(10-20) = -2, and the intercept is 10 - (-2*20) = 50.
     Util.LinearFunction fn1 = Util.getInstance().getLinearFunctionFrom2Points(point1, point2);
     Assert.assertTrue(fn1.getA() == -2);
     Assert.assertTrue(fn1.getB() == 50);
     
     
     point1 = new Point(50,10);
     point2 = new Point(30,40);
     
     // Slope is (40-10)/(30-50) = -1.5, and the intercept is 10 + 1.5*50 = 85.
     Util.LinearFunction fn2 = Util.getInstance().getLinearFunctionFrom2Points(point1, point2);
     Assert.assertTrue(fn2.getA() == -1.5);
     Assert.assertTrue(fn2.getB() == 85);
     
  }
  
  @Test
  public void testIntersectionPoint() {
    Point point1 = new Point(20,10);
    Point point2 = new Point(10,30);
    
    Util.LinearFunction fn1 = Util.getInstance().getLinearFunctionFrom2Points(point1, point2);
    
    Util.LinearFunction fn2 = Util.getInstance().new LinearFunction(0, 20);
    
    // Solving -2x + 50 = 20 gives x = 15, which matches the expected point only if the second
    // function is the horizontal line y = 20.
    Point intersectionPoint = Util.getInstance().getIntesectionPointFromLinearFn(fn1,fn2);
    
    Assert.assertTrue(intersectionPoint.getX() == 15);
    Assert.assertTrue(intersectionPoint.getY() == 20);
     
  }
  
  @Test
  public void testClosestIntersectionPoint() {
   
    //Start point inside shape
    Point p1 = new Point(50,10);
    
    //End point outside shape, top, right
    Point p2 = new Point(30, 40);
    
    Point closesPoint1 = Util.getInstance().getClosestIntersectionPointForRectangle(p1, p2 ,30,10,30,20);
    
    //End point outside shape, left
    
    Point p3 = new Point(20, 20);
    
    Point closesPoint2 = Util.getInstance().getClosestIntersectionPointForRectangle(p1, p3 ,30,10,30,20);
    
    //End point outside shape, right
    
    Point p4 = new Point(70, 20);
    
    Point closesPoint3 = Util.getInstance().getClosestIntersectionPointForRectangle(p1, p4 ,30,10,30,20);
    
    //End point outside shape, bottom
    
    Point p5 = new Point(40, 0);
    
    Point closesPoint4 = Util.getInstance().getClosestIntersectionPointForRectangle(p1, p5 ,30,10,30,20);
    
    // The line is y = -1.5x + 85, so y = 30 gives x ≈ 36.67. The int cast truncates this to 36.
    Assert.assertTrue((int)closesPoint1.getX() == 36 && closesPoint1.getY() == 30);
    
    // The line through (50,10) and (20,20) reaches x = 30 at y = 10 + 20/3 ≈ 16.67.
    Assert.assertTrue(closesPoint2.getX() == 30 && Math.abs(closesPoint2.getY() - 16.67f) < 0.01f);
    
    // Slope is 0.5 through (50,10), so at x = 60 the line gives y = 15.
    Assert.assertTrue(closesPoint3.getX() == 60 && closesPoint3.getY() == 15 );
    
    // With slope 1, the line meets y = 10 at x = 50, which is the start point itself.
    Assert.assertTrue(closesPoint4.getX() == 50 && closesPoint4.getY() == 10);
   
  }
  
}
