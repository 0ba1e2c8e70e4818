/*
 * Task that holds a script as text, plus a string naming its format.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity;

public interface IScriptTaskBean extends ITaskBean {

    public void setScriptFormat(String scriptFormat);

    public String getScriptFormat();

    public void setScript(String script);

    public String getScript();

}
