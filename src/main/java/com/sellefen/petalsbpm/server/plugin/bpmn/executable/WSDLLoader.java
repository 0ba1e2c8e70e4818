/*
 * Turns an uploaded WSDL file into project metadata. The file is parsed into Definitions,
 * schema-validated, and rejected if any operation lacks an input, then adapted into a WSDL import
 * bean wrapped in WSDLProjectInstanceMetaData. Each import gets a fresh namespace prefix from a
 * class-wide counter, and its location points into the attachments directory under the file's
 * name.
 */
package com.sellefen.petalsbpm.server.plugin.bpmn.executable;

import com.sellefen.cysafen.api.XmlContext;
import com.sellefen.cysafen.api.XmlContextFactory;
import com.sellefen.cysafen.api.XmlObjectReadException;
import com.sellefen.cysafen.api.XmlObjectReader;
import com.sellefen.cysafen.api.XmlObjectValidationException;
import com.sellefen.cysafen.api.XmlObjectValidator;
import com.sellefen.easywsdl11.api.element.Definitions;
import com.sellefen.easywsdl11.api.element.Operation;
import com.sellefen.easywsdl11.api.element.PortType;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.standard.infrastructure.xsd.WSDLImportBean;
import com.sellefen.petalsbpm.client.plugin.bpmn.WSDLProjectInstanceMetaData;
import com.sellefen.petalsbpm.server.service.bpmn2.serverToClient.ImportAdapter;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.server.impl.service.webeditor.WebEditorService;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceMetaDataLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class WSDLLoader implements IProjectInstanceMetaDataLoader  {

	private static final String  prefix="wsdlImpt";
	/**
	 * Shared by every loader instance; getPrefix increments it under the class lock, so concurrent
	 * loads still get distinct prefixes.
	 */
	private static int cpt = 0;
	
	@Override
	public IProjectInstanceMetaData getMetaData(File file,
			IProjectInstanceFormat format) throws ServiceException {
		
		XmlContext context = new XmlContextFactory().newContext();
		XmlObjectReader reader = context.createReader();
		XmlObjectValidator validator = context.createValidator();
		Definitions defs;
		try {
			// The stream is closed right after parsing; validation and the compatibility check
			// work only on the in-memory Definitions.
			try (FileInputStream in = new FileInputStream(file)) {
				defs = reader.readDocument(in, Definitions.class);
			}
			validator.failFastValidate(defs);
			checkWSDLCompatibility(defs);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (XmlObjectReadException e) {
			e.printStackTrace();
			throw new ServiceException("Invalid WSDL file : "+e.getMessage());
		} catch (XmlObjectValidationException e) {
			e.printStackTrace();
			throw new ServiceException("Invalid WSDL file : "+e.getMessage());
		} catch (IncompatibleWSDLException e) {
			throw new ServiceException("Incompatible WSDL file : "+e.getMessage());
		}

		// Only the file name is kept, so for example /tmp/up/orders.wsdl becomes
		// ATTACHMENTS_DIR/orders.wsdl with a Unix separator.
		String location = WebEditorService.ATTACHMENTS_DIR+File.separator+file.getName();
		WSDLImportBean impt = (WSDLImportBean)ImportAdapter.adaptWSDLImport(getPrefix(), location, defs);
		WSDLProjectInstanceMetaData md = new WSDLProjectInstanceMetaData(impt);
		return md;
	}

	/**
	 * The increment happens before the value is read, so the first call returns wsdlImpt1 and the
	 * third returns wsdlImpt3.
	 */
	private static synchronized String getPrefix() {
		cpt++;
		return prefix+cpt;
	}

	private class IncompatibleWSDLException extends Exception
	{
		private static final long serialVersionUID = -7453205544863121251L;

		private IncompatibleWSDLException()
		{
			super("This wsdl cannot be imported in this BPMN project because "
					+"one or more of its operations do not have an input.");
		}
	}

	/**
	 * Rejects WSDLs having an operation without an input.
	 * 
	 * @param defs the WSDL definitions to check
	 * @throws IncompatibleWSDLException if an operation has no input
	 */
	private void checkWSDLCompatibility(Definitions defs)
	throws IncompatibleWSDLException
	{
		// Stops at the first operation without an input; a WSDL with no port types or no
		// operations passes.
		for (PortType pt : defs.getPortTypes())
		{
			for (Operation op : pt.getOperations())
			{
				if (!op.hasInput())
				{
					throw new IncompatibleWSDLException(); 
				}
			}
		}
	}
}
