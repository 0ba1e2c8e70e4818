package com.sellefen.geasytools.geasyui.api.droppable.events;

/**
 *
 *
 * Handler for the events launched by the DroppableElement. Events on the
 * droppable HTML UI Element like over (mouseover) and out (mouse out) changes
 * the style "hover" to the given styleNameOver and styleNameOut.
 *
 * Warning : -- Drop doesn't work if the element currently dragged is under the
 * droppable !! This is a limitation we have.
 *
 *
 *
 *
 */
public interface IDropHandler {

	/**
	 * Draggable element passed on the droppable element. A Draggable Element
	 * has been passed over.
	 *
	 * @param event
	 *            the over event
	 */
	void onOver(IOverEvent event);

	/**
	 * Draggable element outed the droppable element. The Draggable Element
	 * which was over outed the Droppable Element.
	 *
	 * @param event
	 *            the out event
	 */
	void onOut(IOutEvent event);

	/**
	 * Draglabble element is successfully dropped into the Droppable Element.
	 *
	 * @param event
	 *            the drop event
	 */
	void onDropAccepted(IDropAcceptedEvent event);

	/**
	 * Draggable element is not accepted to be dropped into the Droppable
	 * Element. You should not pass throw this one ...
	 *
	 * @param event
	 *            the drop event
	 */
	void onDropRefused(IDropRefusedEvent event);

}
