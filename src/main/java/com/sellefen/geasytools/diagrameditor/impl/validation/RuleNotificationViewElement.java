/*
 * Builds one horizontal row that describes a conformity rule for a list of notifications. The row
 * holds a level icon, the rule description and whether the rule can resolve its non-conformity as
 * text. For rules bound to a diagram element view it also holds the diagram view's name and the
 * element's model name. Clicks anywhere on the row reach handlers added through addClickHandler.
 */
package com.sellefen.geasytools.diagrameditor.impl.validation;

import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;

public class RuleNotificationViewElement extends Composite implements HasClickHandlers {

	private HorizontalPanel hp;
	private Label elementType ;
	private Label elementName; 
	private Label quickFixAvailable;
	private Label quickFixDescription;
	private Label ruleDescription;
	private Image ruleLevelImg;
	private IConformityRule rule;
	
	private RuleNotificationView view;
	
	public RuleNotificationViewElement(RuleNotificationView view, IConformityRule rule) {
		
		super();
		this.rule=rule;
		this.view=view;
		hp= new HorizontalPanel();
		// getRuleLevelImg reads the rule field, so the rule must be assigned before this call.
		ruleLevelImg=getRuleLevelImg();
		ruleDescription=new Label(rule.getRuleDescription());
		
		// These labels exist only for diagram element view rules; for other rules they stay null
		// and are never added to the row.
		if(rule instanceof IDiagramElementViewConformityRule)
			elementName=new Label(((IDiagramElementViewConformityRule) rule).getNonConformElement().getEditorModel().getName());
		
		if(rule instanceof IDiagramElementViewConformityRule)
			elementType= new Label(view.getDiagramView().getName());
			
		 // Concatenating with an empty string turns the boolean into the text true or false.
		 quickFixAvailable=new Label( ""+rule.canResolveNonConformity());
		 quickFixDescription= new Label(rule.getResolveConformityDescription());
		 hp.add(ruleLevelImg);
		 
		 if(rule instanceof IDiagramElementViewConformityRule)
		 	hp.add(elementType);
		 
		 if(rule instanceof IDiagramElementViewConformityRule)
		 	hp.add(elementName);
		 
		 hp.add(ruleDescription);
		 hp.add(quickFixAvailable);
		 // initWidget comes last, once every child is in the panel.
		 initWidget(hp);
	}
	
	private Image getRuleLevelImg()
	{
		// ERROR gets the cross icon; every other level, WARNING included, gets the exclamation
		// icon.
		if(rule.getRuleLevel()==RuleLevel.ERROR)
			return new Image("images/icons/cross_octagon.png");
		else
			return new Image("images/icons/exclamation_octagon_fram.png");
	}
	
	
	
	@Override
	public HandlerRegistration addClickHandler(	ClickHandler clickhandler) {
		// The click handler is attached as a DOM handler on the composite, so a click on any label
		// or the icon in the row triggers it.
		return	addDomHandler(clickhandler, ClickEvent.getType());
	}

}
