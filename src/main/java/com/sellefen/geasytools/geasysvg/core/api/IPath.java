package com.sellefen.geasytools.geasysvg.core.api;

/**
 * The interface that defines what a path is.
 * See the SVG path element for more details.
 */
public interface IPath extends ISVGElement {

	/**
	 * Get the path String definition.
	 * @return a non-null but maybe empty String
	 */
	String getPath();
	
	
	/**
	 * Set the path.
	 * @param path
	 */
	void setPath( String path );
	
	
	/**
	 * Set the marker at the beginning of the path.
	 * @param marker
	 */
	void setMarkerStart( IMarker marker );
	
	
	/**
	 * Set the marker at the beginning of the middles of the path.
	 * @param marker
	 */
	void setMarkerMid( IMarker marker );
	
	
	/**
	 * Set the marker at the end of the path.
	 * @param marker
	 */
	void setMarkerEnd( IMarker marker );
	
	
	/**
	 * Get the marker for the beginning of the path.
	 * @return a marker or null
	 */
	IMarker getMarkerStart();
	
	
	/**
	 * Get the marker for the middles of the path.
	 * @return a marker or null
	 */
	IMarker getMarkerMid();
	
	
	/**
	 * Get the marker for the end of the path.
	 * @return a marker or null
	 */
	IMarker getMarkerEnd();
}
