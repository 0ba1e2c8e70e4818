/*
 * Runs in a browser under GWTTestCase, placing a DefaultLayout on an emptied RootPanel and driving
 * it with synthetic clicks on elements found by their inner text. One test fills the main menu and
 * follows File > New > a project type to its click handler. The other adds a welcome panel and two
 * project panels to the content place holder, then selects and closes tabs while recording panel
 * changes and unloads.
 */
package com.sellefen.geasytools.webeditor.ui.layout;

import com.sellefen.geasybpmneditor.client.component.bpmn.WelcomeComponent;
import com.sellefen.geasytools.webeditor.api.components.IComponentDispatcherCommand;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentAfterDispatchEvent;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentHandler;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentLoadedEvent;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentUnloadEvent;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentUpdateEvent;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemAction;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemActionType;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemClickHandler;
import com.sellefen.geasytools.webeditor.api.layout.IContentPanelPlaceHolder;
import com.sellefen.geasytools.webeditor.api.layout.events.IAddComponentEvent;
import com.sellefen.geasytools.webeditor.api.layout.events.IContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.layout.events.IPanelChangeEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IUserContentHandler;
import com.sellefen.geasytools.webeditor.impl.client.component.PanelComponent;
import com.sellefen.geasytools.webeditor.impl.client.component.menu.MenuItem;
import com.sellefen.geasytools.webeditor.ui.component.menu.MainMenuComponent;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.dom.client.Document;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's window in the browser: the menu bar with its menus and a New item per project
 * type, and the project tabs of the content place holder.
 */
public class DefaultLayoutTestGwt extends GWTTestCase {

	@Override
	public String getModuleName() {
		return "com.sellefen.EditorShellTest";
	}

	@Override
	protected void gwtSetUp() {
		// The helpers search the whole document, so each test starts from an empty root panel.
		RootPanel.get().clear();
	}

	public void testMenuBarListsMenusAndNewProjectTypes() {
		DefaultLayout layout = new DefaultLayout();
		RootPanel.get().add(layout);
		MainMenuComponent menu = new MainMenuComponent();
		layout.getMainMenuPlaceHolder().setComponent(menu);
		final List<String> clicked = new ArrayList<String>();
		// The handler records each click so that the assertion can see it fired exactly once.
		MenuItem type = new MenuItem("BPMN 2.0 Descriptive Workflow");
		type.setClickHandler(new IMenuItemClickHandler() {
			public void onClick() {
				clicked.add("new");
			}
		});
		menu.getNewItem().getSubMenu().addMenuItem(type);
		menu.addFileButton();
		menu.addEditButton();
		menu.addProjectButton();
		menu.addHelpButton();

		// texts joins the inner text of every button in document order, so exactly these four
		// buttons must exist, in this order.
		assertEquals("File Edit Project Help", texts("button"));
		// Each click opens the next level, so the New item and then the type item must be in the
		// document before they are searched for.
		click(find("File", "button"));
		click(find("New", "div"));
		click(find("BPMN 2.0 Descriptive Workflow", "div"));
		assertEquals("[new]", clicked.toString());
	}

	public void testProjectTabsTellTheSelectedPanelAndClose() {
		DefaultLayout layout = new DefaultLayout();
		RootPanel.get().add(layout);
		IContentPanelPlaceHolder content = layout.getMainContentPanelPlaceHolder();
		final List<Object> selected = new ArrayList<Object>();
		// Registered before any panel is added, so every change of the selected panel is counted.
		content.addHandler(new IContentPanelPlaceHolderHandler() {
			public void onAddComponent(IAddComponentEvent event) {
			}

			public void onPanelChange(IPanelChangeEvent event) {
				selected.add(event.getSelectedPanel());
			}
		});
		content.addComponent(new WelcomeComponent());
		TestPanel first = new TestPanel("First");
		TestPanel second = new TestPanel("Second");
		content.addComponent(first);
		content.addComponent(second);
		assertSame(second, content.getActualPanel());

		click(find("First", "div"));
		assertSame(first, content.getActualPanel());
		// Four changes: adding the welcome, First and Second tabs, then the click on First, which
		// is recorded last.
		assertEquals(4, selected.size());
		// The welcome tab is reported with no selected panel.
		assertNull(selected.get(0));
		assertSame(first, selected.get(3));

		final List<String> unloaded = new ArrayList<String>();
		first.addHandler(new IComponentHandler() {
			public void onLoad(IComponentLoadedEvent event) {
			}

			public void onAfterRegistration() {
			}

			public void onUnload(IComponentUnloadEvent event) {
				unloaded.add("first");
			}

			public void onUpdate(IComponentUpdateEvent event) {
			}

			public void onAfterDispatch(IComponentAfterDispatchEvent event) {
			}
		});
		// The close tool sits in the cell after the tab's title.
		click(find("First", "div").getParentElement().getNextSiblingElement().getFirstChildElement());
		// Closing the tab unloads its panel, moves the selection to Second and removes First from
		// the components.
		assertEquals("[first]", unloaded.toString());
		assertSame(second, content.getActualPanel());
		assertFalse(content.getComponents().contains(first));
	}

	private static String texts(String tag) {
		// Separates the texts with single spaces, and returns an empty string when no element has
		// the tag.
		StringBuilder b = new StringBuilder();
		NodeList<Element> all = Document.get().getElementsByTagName(tag);
		for (int i = 0; i < all.getLength(); i++) {
			b.append(b.length() == 0 ? "" : " ").append(all.getItem(i).getInnerText());
		}
		return b.toString();
	}

	/**
	 * The innermost element with the text: the last one in document order.
	 */
	private static Element find(String text, String tag) {
		NodeList<Element> all = Document.get().getElementsByTagName(tag);
		// Walking backwards meets a nested element before any ancestor with the same inner text;
		// with no match at all, the test fails with an AssertionError.
		for (int i = all.getLength() - 1; i >= 0; i--) {
			if (text.equals(all.getItem(i).getInnerText())) {
				return all.getItem(i);
			}
		}
		throw new AssertionError("no " + tag + " " + text);
	}

	private static void click(Element e) {
		// A plain click at 0,0 with no modifier keys; dispatchEvent runs the element's handlers
		// before it returns.
		NativeEvent click = Document.get().createClickEvent(0, 0, 0, 0, 0, false, false, false, false);
		e.dispatchEvent(click);
	}

	/**
	 * A project panel: a label titled with the project's name.
	 */
	private static class TestPanel extends PanelComponent {

		TestPanel(String name) {
			// The label reads "<name> diagram" while the tab takes the title, so find(name, "div")
			// hits the tab rather than the panel body.
			initWidget(new Label(name + " diagram"));
			setTitle(name);
		}

		public String getId() {
			// The id is whatever the element carries; nothing here sets one.
			return getElement().getId();
		}

		/**
		 * No dispatcher commands: a new empty list on each call.
		 */
		public List<IComponentDispatcherCommand> getAssociatedComponentsDispatcherCommands() {
			return new ArrayList<IComponentDispatcherCommand>();
		}

		public void onActionRequest(IMenuItemAction action) {
		}

		public void enableMenuItemsByType(IMenuItemActionType actionType) {
		}

		public void disableMenuItemsByType(IMenuItemActionType actionType) {
		}

		/**
		 * The menu items, project instance and content handler come back null, and the save,
		 * validate and menu methods do nothing.
		 */
		public List<IMenuItem> getMenuItems() {
			return null;
		}

		public boolean isSaved() {
			return false;
		}

		public void setSaved(boolean saved) {
		}

		public void validate() {
		}

		public IProjectInstance getProjectInstance() {
			return null;
		}

		public void loadProjectInstance(IProjectInstance projectInstance) {
		}

		public IUserContentHandler getUserContentHandler() {
			return null;
		}
	}
}
