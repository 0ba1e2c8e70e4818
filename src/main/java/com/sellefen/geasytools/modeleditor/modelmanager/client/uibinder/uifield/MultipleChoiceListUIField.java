package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.EventTarget;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Widget qui permet de sélectionner plusieurs valeurs parmi une liste.
 *
 * @param <T> type de la liste
 * @param <E> type des éléments de la liste
 */
public class MultipleChoiceListUIField<T extends List<E>, E> extends AbstractUIFieldWidget<T> {

	/** List de choix possibles */
	private List<E> options;
	/** Panel qui contient les checkBox */
	private VerticalPanel listPanel;
	/** List des valeurs sélectionnées */
	private List<E> selectedValues;
	/** Les checkBox */
	private List<CheckBox> checkboxes;
	/** Liste des valeurs sélectionnées */
	private Label label;

	/**
	 * Constructeur.
	 * @param options liste des valeurs disponibles
	 */
	public MultipleChoiceListUIField(T options) {

		this.options = options;
		selectedValues = new ArrayList<E>();

		AbsolutePanel fp = new AbsolutePanel();
		fp.setPixelSize(180, 20);
		fp.addStyleName("multilist-element");

		label = new Label("");
		fp.add(label);

		listPanel = new VerticalPanel();
		listPanel.setVisible(false);
		listPanel.addStyleName("multilist-list");

		// Hides the list 100 ms after the pointer leaves the field. Hovering over the list cancels
		// it, so the pointer can move from the field down into the list.
		final Timer t = new Timer() {
			@Override
			public void run() {
				label.setVisible(true);
				listPanel.setVisible(false);
			}
		};

		// The list is attached to the root panel rather than to fp so it can overlay content below
		// the field; it is positioned absolutely on each hover. It is added in onLoad and removed
		// in onUnload.

		MouseOverHandler moh = new MouseOverHandler() {

			@Override
			public void onMouseOver(MouseOverEvent event) {
				label.setVisible(false);
				listPanel.setVisible(true);
				// Matches the list width to the rendered width of fp, e.g. "180px" with the size
				// set above.
				listPanel.setWidth(String.valueOf(fp.getOffsetWidth()) + "px");

				// Deferred so the position is computed after the browser has laid out the list
				// that was just made visible. The list is placed just under the field.
				Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {

					@Override
					public void execute() {
						RootPanel.get().setWidgetPosition(listPanel, fp.getAbsoluteLeft(),
						      fp.getAbsoluteTop() + fp.getOffsetHeight());					
					}
				});

			}
		};

		fp.addDomHandler(moh, MouseOverEvent.getType());

		
		MouseOutHandler moutH = new MouseOutHandler() {
			
			@Override
			public void onMouseOut(MouseOutEvent event) {
				EventTarget related = event.getRelatedTarget();
				if (related != null && Element.is(related)
				      && listPanel.getElement().isOrHasChild(Element.as(related))) {
					return;
				}
				label.setVisible(true);
				listPanel.setVisible(false);	
			}
		};
		
		final MouseOverHandler listPanelMouseOver = new MouseOverHandler() {
			
			@Override
			public void onMouseOver(MouseOverEvent event) {
				t.cancel();
			}
		};
		
		listPanel.addDomHandler(listPanelMouseOver, MouseOverEvent.getType());
		
		MouseOutHandler fpMo = new MouseOutHandler() {
			
			@Override
			public void onMouseOut(MouseOutEvent event) {
				
				t.schedule(100);
			}
		};
		
		// Leaving the list hides it at once and shows the label again.
		listPanel.addDomHandler(moutH, MouseOutEvent.getType());
		fp.addDomHandler(fpMo, MouseOutEvent.getType());
		

		// With null options the list stays empty until setOptions is called.
		if (options != null) {
			populate();
		}

		initWidget(fp);
	}

	/**
	 * Affecte les options à la liste des choix possibles.
	 * @param options liste des valeurs disponibles
	 */
	public void setOptions(List<E> options) {
		this.options = options;
		populate();
	}

	/**
	 * Remplit la liste de checkBox d'après les {@link #options}.
	 */
	private void populate() {
		// Rebuilds the boxes from scratch. selectedValues is not cleared, so earlier selections
		// remain in the value. Each option must be non-null because toString is called on it.
		checkboxes = new ArrayList<CheckBox>();

		listPanel.clear();
		for (int i = 0; i < options.size(); i++) {
			final E value = options.get(i);

			final CheckBox cb = new CheckBox(value.toString());
			// Box i matches options.get(i); setValue relies on this pairing.
			checkboxes.add(i, cb);

			cb.addClickHandler(new ClickHandler() {

				@Override
				public void onClick(ClickEvent event) {
					// The contains checks keep selectedValues free of duplicates.
					if (cb.getValue() && !selectedValues.contains(value)) {
						selectedValues.add(value);
						// Passes the internal list itself and fires a ValueChangeEvent; boxes that
						// are already ticked are ticked again.
						setValue((T) selectedValues, true);
						label.setText(selectedValues.toString());
					} else if (!cb.getValue() && selectedValues.contains(value)) {
						selectedValues.remove(value);
						setValue((T) selectedValues, true);
						label.setText(selectedValues.toString());
					}
				}
			});

			listPanel.add(cb);
		}
	}

	@Override
	protected void onLoad() {
		super.onLoad();
		RootPanel.get().add(listPanel);
	}

	@Override
	protected void onUnload() {
		RootPanel.get().remove(listPanel);
		super.onUnload();
	}

	@Override
	protected Widget getMainWidget() {
		return null;
	}

	@Override
	public T getValue() {
		// Returns the live internal list, so callers see later clicks.
		return (T) selectedValues;
	}

	@Override
	public void setValue(T value, boolean fireEvent) {

		// Ticks exactly the boxes whose option equals some element of value, and copies value
		// into selectedValues.
		if (value != null) {
			List<E> copy = new ArrayList<E>(value);
			selectedValues.clear();
			selectedValues.addAll(copy);
		}
		if (value != null && options != null) {
			for (int i = 0; i < options.size(); i++) {
				boolean ticked = false;
				for (E v : selectedValues) {
					if (v.equals(options.get(i))) {
						ticked = true;
						break;
					}
				}
				checkboxes.get(i).setValue(ticked);
			}
			label.setText(value.toString());
		}

		if (fireEvent) {
			ValueChangeEvent.fire(this, getValue());
		}
	}

	@Override
	protected boolean autoloadWidget() {
		return false;
	}

}
