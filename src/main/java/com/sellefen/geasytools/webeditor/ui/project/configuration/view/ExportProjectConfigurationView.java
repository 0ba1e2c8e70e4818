/*
 * Builds a non-resizable window holding a header and a one-frame wizard whose form shows the
 * project name, an export-format combo box and a read-only format description. The view fills none
 * of these itself: the getters hand the widgets out so other code can set the project, fill the
 * formats and write the description. Finish hides the window only when a format is selected. Every
 * hide, whether by close(), the close tool or Finish, pushes an empty history token.
 */
package com.sellefen.geasytools.webeditor.ui.project.configuration.view;

import com.sellefen.geasytools.gwtextwidgets.input.ComboBox;
import com.sellefen.geasytools.gwtextwidgets.wizard.Wizard;
import com.sellefen.geasytools.gwtextwidgets.wizard.WizardFrame;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.IExportProjectConfigurationView;
import com.sellefen.geasytools.widgets.core.api.input.IComboBox;
import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;
import com.sellefen.geasytools.widgets.ext.api.wizard.IWizard;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IBackEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.ICancelEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IFinishEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.ILoadEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.INextEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IWizardHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.History;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.TextArea;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Component;
import com.gwtext.client.widgets.HTMLPanel;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.Window;
import com.gwtext.client.widgets.event.WindowListenerAdapter;

import java.util.ArrayList;

/**
 * Window used to export the project now shown: its name, the export formats of its type and the
 * description of the chosen format. Finish with a format chosen closes it.
 */
public class ExportProjectConfigurationView implements IExportProjectConfigurationView {

	/**
	 * Returned by asWidget, and shown and hidden by open and close. The same instance is reused
	 * across openings, since closing only hides it.
	 */
	private Window window;

	private Wizard wizard;

	/**
	 * Its value decides in onFinish whether Finish closes the window; null means no format was
	 * chosen.
	 */
	private ComboBox<IProjectInstanceFormat> exportFormat = new ComboBox<IProjectInstanceFormat>();

	private TextArea exportFormatDescription = new TextArea();

	private ProjectLabel actualProject = new ProjectLabel();

	public ExportProjectConfigurationView() {
		window = new Window("Export the project");

		wizard = new Wizard(500, 200);
		ArrayList<IFrame> frames = new ArrayList<IFrame>();
		// getFrame1 must run after wizard is assigned, because the frame is built with the wizard.
		frames.add(getFrame1());
		wizard.setFrames(frames);
		// Only onFinish acts; back, next, cancel and load are ignored here.
		wizard.addHandler(new IWizardHandler() {

			public void onFinish(IFinishEvent event) {
				// Without a format the presenter refuses, and the window stays.
				if (exportFormat.getValue() != null) {
					window.hide();
				}
			}

			public void onCancel(ICancelEvent event) {
			}

			public void onBack(IBackEvent event) {
			}

			public void onNext(INextEvent event) {
			}

			public void onLoad(ILoadEvent event) {
			}
		});

		Panel headerPanel = new HTMLPanel("<b>Export the Project</b> <br> "
				+ "<span>Choose the format to export the project in</span>");
		headerPanel.setHeight(50);
		headerPanel.setMargins(0, 0, 0, 5);

		window.add(headerPanel);
		window.add(wizard);
		// HIDE keeps the window and its widgets alive when the close tool is used, so open() can
		// show the same instance again.
		window.setCloseAction(Window.HIDE);
		window.setResizable(false);
		window.addListener(new WindowListenerAdapter() {
			@Override
			public void onHide(Component component) {
				// A later File > Export is a new history item again.
				History.newItem("");
			}
		});
	}

	/**
	 * Lays out label and field pairs top to bottom in a VerticalPanel: project, export format,
	 * then a four-line, 300 px wide read-only description.
	 */
	private WizardFrame getFrame1() {
		WizardFrame frame = new WizardFrame(wizard);
		exportFormatDescription.setReadOnly(true);
		exportFormatDescription.setVisibleLines(4);
		exportFormatDescription.setWidth("300px");
		VerticalPanel form = new VerticalPanel();
		form.setSpacing(4);
		form.add(new Label("Project"));
		form.add(actualProject);
		form.add(new Label("Export format"));
		form.add(exportFormat);
		form.add(new Label("Description"));
		form.add(exportFormatDescription);
		frame.add(form);
		return frame;
	}

	/**
	 * Returns the field itself, so values set through it appear in the window at once.
	 */
	public IComboBox<IProjectInstanceFormat> getExportFormat() {
		return exportFormat;
	}

	public HasValue<String> getExportFormatDescription() {
		return exportFormatDescription;
	}

	/**
	 * Typed with a wildcard, so setValue accepts only null unless callers cast to
	 * HasValue<IProjectInstance>.
	 */
	public HasValue<?> getActualProject() {
		return actualProject;
	}

	public IWizard getWizard() {
		return wizard;
	}

	public void open() {
		window.show();
	}

	public void close() {
		window.hide();
	}

	/**
	 * Nothing is reset here; the fields keep their values between openings.
	 */
	public void refresh() {
	}

	public Widget asWidget() {
		return window;
	}

	public void startProcessing() {
	}

	public void stopProcessing() {
	}

	/**
	 * Shows the name of the project to export.
	 */
	private static class ProjectLabel extends Composite implements HasValue<IProjectInstance> {

		private Label label = new Label();

		/**
		 * Kept apart from the label text, so getValue returns the instance, not its displayed
		 * name.
		 */
		private IProjectInstance projectInstance;

		ProjectLabel() {
			initWidget(label);
		}

		public IProjectInstance getValue() {
			return projectInstance;
		}

		public void setValue(IProjectInstance value) {
			setValue(value, false);
		}

		/**
		 * Stores the value, shows its name or an empty string for null, and fires a
		 * ValueChangeEvent only when fireEvents is true. The event fires even when the value is
		 * unchanged: setValue(p, true) twice fires twice.
		 */
		public void setValue(IProjectInstance value, boolean fireEvents) {
			projectInstance = value;
			label.setText(value == null ? "" : value.getName());
			if (fireEvents) {
				ValueChangeEvent.fire(this, value);
			}
		}

		public HandlerRegistration addValueChangeHandler(ValueChangeHandler<IProjectInstance> handler) {
			return addHandler(handler, ValueChangeEvent.getType());
		}
	}
}
