/*
 * Builds the editor's top GWT-Ext toolbar from menu buttons grouped by their IMenuItemGroup.
 * addMenuButton records each button under its group and also passes it to the parent
 * MenuComponent. addBtns then renders the recorded buttons onto the toolbar group by group, with a
 * separator after each group. The delete and validate buttons are created lazily and cached.
 */
package com.sellefen.geasytools.webeditor.ui.component.toolbar;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuButtonItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemGroup;
import com.sellefen.geasytools.webeditor.api.components.toolbar.IToolbarComponent;
import com.sellefen.geasytools.webeditor.impl.client.component.menu.MenuComponent;
import com.sellefen.geasytools.webeditor.ui.component.menu.GWTExtMenuComponentButton;
import com.gwtext.client.widgets.Toolbar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Top toolbar for EasyTOOLS application UI. 
 * 
 *
 */
public class ToolbarComponent extends MenuComponent implements IToolbarComponent {

    private Toolbar toolbar = new Toolbar();

    private IMenuButtonItem deleteBtn;

    private IMenuButtonItem validateBtn;

    /**
     * Keeps insertion order, so groups appear on the toolbar in the order their first button was
     * added. Later buttons of a known group join that group's list.
     */
    private LinkedHashMap<IMenuItemGroup, List<IMenuButtonItem>> btnsByCategory = new LinkedHashMap<IMenuItemGroup, List<IMenuButtonItem>>();

    public ToolbarComponent() {
        // The GWT-Ext toolbar becomes this component's root widget, and getId reads that widget's
        // element.
        initWidget(toolbar);
        
    }

    @Override
    public String getId() {
        // DOM element Id
        return this.getElement().getId();        
    }

    @Override
    public void addMenuButton(IMenuButtonItem button) {
        List<IMenuButtonItem> componentBtns = btnsByCategory.get(button.getGroup());
        if (null == componentBtns) {
            componentBtns = new ArrayList<IMenuButtonItem>();

        }
        componentBtns.add(button);
        // For a new group this put inserts the list. For a known group it stores the same list
        // again and leaves the group's position unchanged.
        btnsByCategory.put(button.getGroup(), componentBtns);
        
        super.addMenuButton(button); 
    }

    @Override
    public IMenuButtonItem getCopyMenuItem() {
// Nothing to do        
        return null;
    }

    @Override
    public IMenuButtonItem getCutMenuItem() {
// Nothing to do        
        return null;
    }

    @Override
    public IMenuButtonItem getDeleteBtn() {
        // The button is built on first request and then reused, so every caller gets the same
        // instance.
        if (null == deleteBtn) {
            deleteBtn = new GWTExtMenuComponentButton("Delete");
        }
        return deleteBtn;
    }

    @Override
    public IMenuButtonItem getExportMenuItem() {
        return null;
    }

    @Override
    public IMenuButtonItem getNewMenuItem() {
        return null;
    }

    @Override
    public IMenuButtonItem getPasteMenuItem() {
        return null;
    }

    @Override
    public IMenuButtonItem getSaveMenuItem() {
        return null;
    }

    @Override
    public IMenuButtonItem getValidateMenuItem() {
        if (null == validateBtn) {
            validateBtn = new GWTExtMenuComponentButton("Validate");
        }
        return validateBtn;
    }


    @Override
    public void addBtns() {

        // Add buttons categorized
        for (IMenuItemGroup g : btnsByCategory.keySet()) {

            for (IMenuButtonItem b : btnsByCategory.get(g)) {
                // Each toolbar button is a new widget that copies only the text and click handler
                // read at this moment. The recorded button itself is never placed on the toolbar.
                GWTExtMenuComponentButton mcb = new GWTExtMenuComponentButton();
                mcb.setText(b.getText());
                mcb.setClickHandler(b.getClickHandler());
                toolbar.addButton(mcb);
            }
            // add separator
            toolbar.addSeparator();

        }

    }
}
