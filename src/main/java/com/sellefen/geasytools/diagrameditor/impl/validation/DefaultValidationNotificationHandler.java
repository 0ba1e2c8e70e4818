/*
 * Reacts to validation events by floating a NotificationBubble over each diagram element view that
 * breaks a rule. On failure, the first sighting of a rule builds its bubble, wires hover, load and
 * drag handlers, adds it to the root panel and stores it in the map. Later failures of that rule
 * only show the stored bubble again. Resolved rules hide their bubble, a selected notification
 * shows it, and the contextual show and hide events toggle every bubble through its visibility
 * style.
 */
package com.sellefen.geasytools.diagrameditor.impl.validation;

import com.sellefen.geasytools.diagrameditor.api.events.validation.IHideContextualNotificationsEvent;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IHideRulesNotificationWithLevelEvent;
import com.sellefen.geasytools.diagrameditor.api.events.validation.INotificationSelectedEvent;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IRuleNotificationHandler;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IRuleResolvedEvent;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IShowContextualNotificationsEvent;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IShowRulesNotificationWithLevelEvent;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IValidationFailureEvent;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IValidationHandler;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IValidationStartEvent;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IValidationSuccessEvent;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IValidationWarningEvent;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragMoveEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStartEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStopEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.sellefen.geasytools.widgets.ext.api.notification.event.INotificationBubbleCloseEvent;
import com.sellefen.geasytools.widgets.ext.api.notification.event.INotificationBubbleHandler;
import com.sellefen.geasytools.widgets.ext.api.notification.event.INotificationBubbleLoadEvent;
import com.sellefen.geasytools.widgets.ext.impl.notification.MessageType;
import com.sellefen.geasytools.widgets.ext.impl.notification.NotificationBubble;
import com.google.gwt.dom.client.Style.Visibility;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.HashMap;
import java.util.Iterator;

public class DefaultValidationNotificationHandler implements 
		IValidationHandler, IRuleNotificationHandler {
	/**
	 * One bubble per rule, found through the rule's equals and hashCode; entries are never
	 * removed, so bubbles are reused for the life of this handler.
	 */
	private HashMap<IDiagramElementViewConformityRule, NotificationBubble> bubbles=new HashMap<IDiagramElementViewConformityRule, NotificationBubble>();

	public  void onValidationFailure(
			IValidationFailureEvent event) {
		IConformityRule r;
		for(Iterator<IConformityRule> iter=event.getRulesInFailure().iterator();iter.hasNext();)
		{
			r=iter.next();
			// Rules not tied to a diagram element view have no position to anchor a bubble, so
			// they get none.
			if(r instanceof IDiagramElementViewConformityRule)
			{
				final IDiagramElementViewConformityRule rule=(IDiagramElementViewConformityRule) r;
				NotificationBubble b=bubbles.get(rule);
				final NotificationBubble bproxy;
				
				final IDiagramElementView view=rule.getNonConformElement();
				if(b==null)
				{
					b=new   NotificationBubble  ();
					b.setTitle(rule.getRuleName());
					b.setMessage(rule.getRuleDescription());
					// A level other than WARNING or ERROR leaves the bubble's message type as it
					// was when created.
					if(rule.getRuleLevel()==RuleLevel.WARNING)
		    			b.setMessageType(MessageType.WARNING);
					else if(rule.getRuleLevel()==RuleLevel.ERROR)
		    			b.setMessageType(MessageType.ERROR);
					
					// b is reassigned above, so the anonymous handlers below capture this final
					// copy instead.
					bproxy=b;

	    			
					// The bubble starts without title and message; they appear only while the
					// mouse is over it.
					b.setTitleVisible(false);
					b.setMessageVisible(false);
					
					b.addMouseOverHandler(new MouseOverHandler()
					{
						@Override
						public void onMouseOver(MouseOverEvent event) {
			    			bproxy.setTitleVisible(true);
							bproxy.setMessageVisible(true);
						}

					});
					b.addMouseOutHandler(new MouseOutHandler()
					{

						@Override
						public void onMouseOut(MouseOutEvent event) {
			    			bproxy.setTitleVisible(false);
							bproxy.setMessageVisible(false);
						}

					});

					b.addHandler(new INotificationBubbleHandler()
					{
						/**
						 * when the bubble is loaded, its width and height were set.
						 * Set its position once all properties were set
						 */
						@Override
						public void onLoad(INotificationBubbleLoadEvent event) {
							// The bubble's top is placed at the view's top minus its own height,
							// so it sits just above the element; for a view top of 200 and a
							// bubble height of 40 it goes to 160.
							RootPanel.get().setWidgetPosition(bproxy, view.getAbsoluteLeft(), view.getAbsoluteTop()-bproxy.getOffsetHeight());
							bproxy.show();
							
						}

						@Override
						public void onClose(INotificationBubbleCloseEvent event) {
							
						}
						
					});
					// Only draggable views make the bubble follow them; a bubble over any other
					// view keeps the position set on load.
					if(view instanceof IDraggableElement)
					{
						IDraggableElement draggable=(IDraggableElement) view;
						
						draggable.addDragHandler(new DragHandler()
						{

							@Override
							public void onRefusedBeforeDrop(
									IRefusedBeforeDropEvent event) {
								
							}

							@Override
							public void onRefusedAfterDrop(
									IRefusedAfterDropEvent event) {
								
							}

							@Override
							public void onMove(IDragMoveEvent event) {
								
								 // Each drag move repeats the load-time formula, keeping the
								 // bubble's bottom edge on the element's top while it moves.
								 RootPanel.get().setWidgetPosition(bproxy, view.getAbsoluteLeft(), view.getAbsoluteTop()-bproxy.getOffsetHeight());
								 
							}

							@Override
							public void onAcceptedBeforeDrop(
									IAcceptedBeforeDropEvent event) {
								
							}

							@Override
							public void onAcceptedAfterDrop(
									IAcceptedAfterDropEvent event) {
								
							}

							@Override
							public void onStop(IDragStopEvent event) {
								
							}

							@Override
							public void onStart(IDragStartEvent event) {
								
							}
							
						});
						
					}
					
	    			// The bubble is a child of the root panel, which is what the setWidgetPosition
	    			// calls in the load and move handlers work on.
	    			RootPanel.get().add(bproxy);
					bubbles.put(rule,b);
					 
				}
				else
				{
					// An already known rule has its bubble shown again without being moved or
					// rebuilt.
					b.show();
				}
			}
		}
	}
	
	/**
	 * Hides the bubbles but keeps them, so showAllNotifications brings them back. This goes through
	 * the visibility style, apart from a bubble's own hide and show, so the bubbles of resolved rules
	 * stay hidden when the others come back.
	 */
	public void hideAllNotifications ()
	{
		for(Iterator<NotificationBubble> iter=bubbles.values().iterator();iter.hasNext();)
		{
			iter.next().getElement().getStyle().setVisibility(Visibility.HIDDEN);
		}
	}
	
	public void showAllNotifications ()
	{
		for(Iterator<NotificationBubble> iter=bubbles.values().iterator();iter.hasNext();)
		{
			iter.next().getElement().getStyle().setVisibility(Visibility.VISIBLE);
		}
	}
	
	/**
	 * A successful validation changes no bubble; bubbles of earlier failures stay until a resolved
	 * event or the contextual hide event acts on them.
	 */
	@Override
	public  void onValidationSuccess(
			IValidationSuccessEvent event) {

	}

	@Override
	public  void onValidationWarning(
			IValidationWarningEvent event) {

	}

	@Override
	public void onHideRulesNotificationWithLevel(
			IHideRulesNotificationWithLevelEvent event) {

	}

	@Override
	public void onNotificationSelected(
			INotificationSelectedEvent event) {
    	// A selected rule that never failed, or was not a diagram element view rule, has no bubble
    	// and is ignored.
    	NotificationBubble b=bubbles.get(event.getSelectedRule());
    	if(b!=null)
    		b.show();
	}

	@Override
	public void onRuleResolved(IRuleResolvedEvent event) {
		// The rule's bubble is hidden; it stays in the map, so a new failure shows it again.
		NotificationBubble b=bubbles.get(event.getResolvedRule());
		if(b!=null)
			b.hide();
	}

	@Override
	public void onShowContextualNotifications(IShowContextualNotificationsEvent event) {
		// Contextual show and hide map to the bulk visibility toggles below, so they act on every
		// stored bubble at once.
		showAllNotifications();
	}

	@Override
	public void onHideContextualNotifications(IHideContextualNotificationsEvent event) {
		hideAllNotifications();
	}

	@Override
	public void onShowRulesNotificationWithLevel(
			IShowRulesNotificationWithLevelEvent event) {

	}

	@Override
	public void onValidationStart(IValidationStartEvent event) {

	}

}
