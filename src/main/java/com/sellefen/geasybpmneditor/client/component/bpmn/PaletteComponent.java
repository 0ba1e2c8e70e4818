package com.sellefen.geasybpmneditor.client.component.bpmn;

import com.sellefen.geasytools.geasyui.impl.palette.Palette;
import com.sellefen.geasytools.webeditor.impl.client.component.Component;
import com.gwtext.client.core.Ext;
import com.gwtext.client.widgets.Panel;

/**
 * The palette of the shown diagram, in a titled panel (placed at WEST by the panel components).
 */
public class PaletteComponent extends Component {

    private Panel panel = new Panel();

    public PaletteComponent(Palette palette) {
        panel.add(palette);
        initWidget(panel);
    }

    public String getId() {
        return panel.getId();
    }

    public void setTitle(String title) {
        panel.setTitle(title);
    }

    @Override
    public void hide() {
        Ext.getCmp(panel.getId()).hide();
        super.hide();
    }

    @Override
    public void show() {
        Ext.getCmp(panel.getId()).show();
        super.show();
    }
}
