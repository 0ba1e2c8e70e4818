package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;

import java.util.ArrayList;

/**
 * Singleton geometry utility class
 * 
 * 
 */
public class Util {

	/**
	 * Created on the first call to getInstance. LinearFunction objects built through
	 * getLinearFunctionFrom2Points use this instance.
	 */
	private static Util instance ;
	
	private Util(){}
	
	public static Util getInstance(){
		
		if(instance==null){
			instance = new Util();
		}
		return instance;
	}
	
	/**
	 * Gets the top left corner of a rectangular region based on the widgets
	 * list given as parameter.
	 * 
	 * WARNING : The elements must have the same parent widget. No check is
	 * made in this version !!
	 * 
	 * @param elements
	 * @return
	 */
	public Point getNWPointFromElements( ArrayList< ? extends IUIElement> elements ) {
		// The list must not be empty, or get(0) throws. Absolute coordinates are compared, but the
		// result is relative to each element's container.
		int smallestx = elements.get( 0 ).getAbsoluteLeft();
		int smallesty = elements.get( 0 ).getAbsoluteTop();
		Point nwPoint = new Point( ( elements.get( 0 ).getAbsoluteLeft() - elements.get( 0 ).getContainer().getAbsoluteLeft() ),
									( elements.get( 0 ).getAbsoluteTop() - elements.get( 0 ).getContainer().getAbsoluteTop() ));

		// x and y may come from different elements. For example, A at (100,50) and B at (80,70),
		// with the container at (20,10), give (60,40).
		for ( IUIElement s : elements ) {
			if ( s.getAbsoluteLeft() < smallestx ) {
				smallestx = s.getAbsoluteLeft();
				nwPoint = new Point( ( s.getAbsoluteLeft() - s.getContainer().getAbsoluteLeft() ), nwPoint.getY() );
			}
			if ( s.getAbsoluteTop() < smallesty ) {
				smallesty = s.getAbsoluteTop();
				nwPoint = new Point( nwPoint.getX(), ( s.getAbsoluteTop() - s.getContainer().getAbsoluteTop() ) );
			}
		}
		
		return nwPoint;
	}
	
	/**
	 * Gets the bottom right corner of a rectangular region based on the widgets
	 * list given as parameter.
	 * 
	 * WARNING : The elements must have the same parent widget. No check is
	 * made in this version !!
	 * 
	 * @param elements
	 * @return
	 */
	public Point getSEPointFromElements( ArrayList< ? extends IUIElement> elements ) {
		// The list must not be empty. The right and bottom edges are left+width and top+height,
		// truncated to int for the comparisons.
		IUIElement randomS = elements.get( 0 );
		int greatestx = ( int ) ( randomS.getAbsoluteLeft() + randomS.getWidth() );
		int greatesty = ( int ) ( randomS.getAbsoluteTop() + randomS.getHeight() );
		Point sePoint = new Point( ( randomS.getAbsoluteLeft() + randomS.getWidth() - randomS.getContainer().getAbsoluteLeft() ),
									( randomS.getAbsoluteTop() + randomS.getHeight() - randomS.getContainer().getAbsoluteTop() ));

		for ( IUIElement s : elements ) {
			if ( s.getAbsoluteLeft() + s.getWidth() > greatestx ) {
				greatestx = ( int ) ( s.getAbsoluteLeft() + s.getWidth() );
				sePoint = new Point( ( s.getAbsoluteLeft() + s.getWidth() - s.getContainer().getAbsoluteLeft() ), sePoint.getY() );
			}
			if ( s.getAbsoluteTop() + s.getHeight() > greatesty ) {
				greatesty = ( int ) ( s.getAbsoluteTop() + s.getHeight() );
				sePoint = new Point( sePoint.getX(), ( s.getAbsoluteTop() + s.getHeight() - s.getContainer().getAbsoluteTop() ) );
			}
		}
		return sePoint;
	}
	
	/**
	 * Intersects the line through p1 and p2 with the borders of the given
	 * rectangle and returns the intersection point inside the rectangle that
	 * is closest to p2. If there is none, returns p1.
	 * 
	 * @param p1
	 *            first point describing the line
	 * @param p2
	 *            second point describing the line
	 * @param rx
	 *            left of the rectangle
	 * @param ry
	 *            top of the rectangle
	 * @param rwidth
	 *            width of the rectangle
	 * @param rheight
	 *            height of the rectangle
	 * @return the closest intersection point, or p1
	 */
	public Point getClosestIntersectionPointForRectangle( Point p1, Point p2, int rx, int ry, int rwidth, int rheight ) {
		
		// The top and bottom sides are horizontal lines intersected with the line through p1 and
		// p2. The left and right sides evaluate that line at x.
		LinearFunction fn1 = getLinearFunctionFrom2Points( p1, p2 );
		ArrayList< Point> points = new ArrayList< Point>();
		
		//get Top Segment Intersection
		int y = ry;
		LinearFunction fn2 = new LinearFunction( 0F, y );
		Point topItersection = getIntesectionPointFromLinearFn( fn1, fn2 );
		if ( topItersection != null )
			points.add( topItersection );
		
		//get bottom intersection
		y = ry + rheight;
		LinearFunction fn3 = new LinearFunction( 0F, y );
		Point bottomIntersection = getIntesectionPointFromLinearFn( fn1, fn3 );
		if ( bottomIntersection != null )
			points.add( bottomIntersection );

		int x = rx;
		Point leftIntersection = new Point( x, fn1.getFx( x ) );
		if ( leftIntersection != null )
			points.add( leftIntersection );

		x = rx + rwidth;
		Point rightIntersection = new Point( x, fn1.getFx( x ) );
		if ( rightIntersection != null )
			points.add( rightIntersection );
		
		
		// A vertical line has no slope (the function above is flat): it meets only the top and
		// bottom sides.
		if ( p1.getX() == p2.getX() ) {
			points.clear();
			points.add( new Point( p1.getX(), ry ) );
			points.add( new Point( p1.getX(), ry + rheight ) );
		}

		// The region reaches one unit past the rectangle on every side. For example, rx=10 and
		// rwidth=20 allow x from 9 to 31.
		Point closestPoint = getClosestPoint( p2, points, new Region< Point>( 
				new Point( rx - 1, ry - 1 ), // nw point
				new Point( rx + rwidth + 1, ry + rheight + 1 ) // se point
				) );

		// Falls back to p1 when no candidate lies in the region.
		if(closestPoint==null)closestPoint = p1;
		
		return closestPoint;
	}

	/**
	 * Returns the point of the list, restricted to the given region, that is
	 * closest to p1, or null if no point lies in the region.
	 */
	public Point getClosestPoint( Point p1, ArrayList< Point> points, Region< ?> r ) {
		
		// -1 marks that nothing has been picked yet. Real distances are never negative.
		float minDx = -1;
		float minDy = -1;
		Point closestPoint = null;

		ArrayList< Point> insideRegionPoints = new ArrayList< Point>();

		for ( Point p : points )
			if ( r.contains( p ) )
				insideRegionPoints.add( p );
		
		// Returns null when no point lies in the region. Distances are truncated to int before
		// comparing.
		for ( Point p : insideRegionPoints ) {
			int dx = ( int ) Math.abs( p1.getX() - p.getX() );
			int dy = ( int ) Math.abs( p1.getY() - p.getY() );
			if ( minDx == -1 && minDy == -1 ) {
				minDx = dx;
				minDy = dy;
				closestPoint = p;
			}
			// A candidate replaces the current pick only if it is closer on one axis and not
			// farther on the other. Current (3,5) keeps its place against (2,6).
			if ( ( dx < minDx && dy < minDy ) ||
					( dx == minDx && dy < minDy ) || 
					( dx < minDx && dy == minDy ) ) {
				minDx = dx;
				minDy = dy;
				closestPoint = p;
			}

		}

		return closestPoint;
	}

	/**
	 * Computes direction between two integer points
	 * 
	 * @param p1
	 * @param p2
	 * @return Direction
	 */
	public Direction getDirection( Point p1, Point p2 ) {
		// Larger y counts as south. Returns null when both points are equal.
		if ( p2.getX() > p1.getX() && p2.getY() > p1.getY() )
			return Direction.SE;
		if ( p2.getX() < p1.getX() && p2.getY() > p1.getY() )
			return Direction.SW;
		if ( p2.getX() < p1.getX() && p2.getY() < p1.getY() )
			return Direction.NW;
		if ( p2.getX() > p1.getX() && p2.getY() < p1.getY() )
			return Direction.NE;
		if ( p2.getX() == p1.getX() && p2.getY() < p1.getY() )
			return Direction.N;
		if ( p2.getX() == p1.getX() && p2.getY() > p1.getY() )
			return Direction.S;
		if ( p2.getX() < p1.getX() && p2.getY() == p1.getY() )
			return Direction.W;
		if ( p2.getX() > p1.getX() && p2.getY() == p1.getY() )
			return Direction.E;
		return null;
	}

	/**
	 * Returns the Linear function following fx=ax+b corresponding to the line
	 * containing the two specified points
	 * 
	 * @param point1
	 * @param point2
	 * @return
	 */
	public LinearFunction getLinearFunctionFrom2Points( Point point1, Point point2 ) {

		float a = 0;
		float diffY = point2.getY() - point1.getY();
		float diffX = point2.getX() - point1.getX();

		// a stays 0 when either difference is 0. For example, (0,0) and (2,4) give a=2 and b=0.
		if ( diffX != 0 && diffY != 0 )
			a = diffY / diffX;

		// The intercept is kept as a float. For example, 1.5-0*x gives b=1.5.
		float b = point1.getY() - a * point1.getX();
		LinearFunction fn = instance.new LinearFunction( a, b );
		return fn;

	}

	/**
	 * Returns the point of intersection between two linear functions, or null
	 * for parallel ones
	 * 
	 * @param fn1
	 * @param fn2
	 * @return
	 */
	public Point getIntesectionPointFromLinearFn( LinearFunction fn1, LinearFunction fn2 ) {
		float a = fn2.getA() - fn1.getA();
		float b = fn1.getB() - fn2.getB();

		// Parallel lines do not meet.
		if ( a == 0 )
			return null;
		float x = b / a;
		float y = fn1.getFx( x );

		return new Point( x, y );
	}

	/**
	 * Linear function fx=ax+b, defined with a slope and an origin ordinate.
	 * 
	 *
	 */
	public class LinearFunction {

		// fx=ax+b
		private float a, b;

		public LinearFunction( float a, float b ) {
			this.a = a;
			this.b = b;
		}

		public float getA() {
			return a;
		}

		public float getB() {
			return b;
		}

		/**
		 * Return fx on specfied x
		 * 
		 * @param x
		 * @return
		 */
		public float getFx( float x ) {
			return this.a * x + this.b;
		}
		
		@Override
		public String toString(){
			return "f(x)=" + this.a + "x+" + this.b;
		}
	}
	
	/**
	 * Euclidean distance. For example, (0,0) to (3,4) gives 5.
	 */
	public double getDistance(double x1,double y1,double x2, double y2){
		double distance = Math.sqrt( Math.pow( x2 - x1, 2 ) + Math.pow( y2 - y1, 2 ) );
		return distance;
	}

}
