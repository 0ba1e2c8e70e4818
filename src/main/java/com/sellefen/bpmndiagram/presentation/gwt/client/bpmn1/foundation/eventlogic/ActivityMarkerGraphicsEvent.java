/*
 * Carries the adding or removing of one activity marker graphic from a source to its registered
 * ActivityMarkerHandlers through GWT's event system. A handler is registered under the key from
 * getType(). The static fire methods build an event tagged ADD or REMOVE and pass it to
 * source.fireEvent. That leads to dispatch calling the handler, which reads getOperation and
 * getMarker.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.Activity.ActivityMarkerGraphic;
import com.google.gwt.event.shared.GwtEvent;

public class ActivityMarkerGraphicsEvent extends GwtEvent<ActivityMarkerHandler> {

	/**
	 * Created lazily by getType() and null until its first call; while it is null, both fire
	 * methods send nothing.
	 */
	private static Type<ActivityMarkerHandler> TYPE;

	public enum OpType {
		ADD,
		REMOVE
	}

	private OpType operation;
	private ActivityMarkerGraphic marker;

	public static Type<ActivityMarkerHandler> getType() {
		if (TYPE == null) {
			TYPE = new Type<ActivityMarkerHandler>();
		}

		return TYPE;
	}

	public static void fireAddActivityMarkerGraphic(HasActivityMarkersHandlers source, ActivityMarkerGraphic marker) {
		if(TYPE != null) {
			ActivityMarkerGraphicsEvent ev = new ActivityMarkerGraphicsEvent(OpType.ADD, marker);
			source.fireEvent(ev);
		}
	}

	public static void fireRemoveActivityMarkerGraphic(HasActivityMarkersHandlers source, ActivityMarkerGraphic marker) {
		if(TYPE != null) {
			ActivityMarkerGraphicsEvent ev = new ActivityMarkerGraphicsEvent(OpType.REMOVE, marker);
			source.fireEvent(ev);
		}
	}

	protected ActivityMarkerGraphicsEvent(OpType opType, ActivityMarkerGraphic target) {
		operation = opType;
		marker = target;
	}

	@Override
	protected void dispatch(ActivityMarkerHandler handler) {
		handler.onActivityMarkerGraphicsEvent(this);
	}

	@Override
	public Type<ActivityMarkerHandler> getAssociatedType() {
		return TYPE;
	}

	public OpType getOperation() {
		return operation;
	}

	public ActivityMarkerGraphic getMarker() {
		return marker;
	}

}
