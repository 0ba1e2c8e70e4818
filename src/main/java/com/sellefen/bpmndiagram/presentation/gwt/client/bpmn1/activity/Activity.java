package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic.HasActivityMarkersHandlers;

import java.util.List;

/**
 * An activity whose markers are switched on or off one ActivityMarkerGraphic value at a time.
 * getActivityMarkersActivated reports those currently on.
 */
public interface Activity extends HasActivityMarkersHandlers {
	
	/**
	 * Enum of the marker id that can be apply in some Activities.
	 */
	public enum ActivityMarkerGraphic{
		/**
		 * Constant order fixes ordinal() and compareTo, so reordering changes both.
		 */
		SUBPROCESS_EXPAND,
		SUBPROCESS_COLLAPSE,		
		LOOP,
		PARALLEL,
		SEQUENCIAL,
		AD_HOC,
		COMPENSATION;
	}
	
	/**
	 * Sets the marker id activated.
	 * 
	 * Sets the marker id activated with true or deactivated with false
	 * 
	 * @param markerID The marker id whose state will be changed
	 * @param active True try to activate and false try to deactivate
	 */
	public void setActivityMarkerActivated(ActivityMarkerGraphic markerID, boolean active);
	
	/**
	 * Checks if the marker is activated.
	 * 
	 * Returns if the marker is activated or not.
	 * 
	 * @param markerID The marker id that will check the state.
	 * @return True is the marker is activated and false is the marker is deactivated
	 */
	public boolean isActivityMarkerActivated(ActivityMarkerGraphic markerID);
	
	/**
	 * Gets a list of ActivityMarkers activated identifiers.
	 * 
	 * It gets a list of the activated identifiers ActivityMarkers.
	 * 
	 * @return The list of ActivityMarkers activated identifiers
	 */
	public List<ActivityMarkerGraphic> getActivityMarkersActivated();	
}
