/*
 * Runs GWTProjectServiceImpl against a temporary folder set up once. The config file names the
 * projects folder and a list of sample projects, the config path property and
 * AbstractDao.BASE_PATH point into the same folder, and only then is init called. All tests share
 * the static service, the ProjectServiceImpl singleton and the projects folder, so projects saved
 * by one test appear in the listings of later ones. The text type names the nested Loader and
 * Writer, which keep a project as plain text in an Instance and upper-case it on export.
 */
package com.sellefen.geasytools.webeditor.impl.server.service.project;

import static org.easymock.EasyMock.anyString;
import static org.easymock.EasyMock.createMock;
import static org.easymock.EasyMock.createNiceMock;
import static org.easymock.EasyMock.eq;
import static org.easymock.EasyMock.expect;
import static org.easymock.EasyMock.replay;
import static org.easymock.EasyMock.verify;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sellefen.webeditor.api.domain.project.*;
import com.sellefen.webeditor.api.domain.user.IUser;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.impl.domain.project.ProjectFormat;
import com.sellefen.webeditor.impl.domain.project.ProjectType;
import com.sellefen.webeditor.impl.xstream.AbstractDao;
import com.sellefen.webeditor.server.impl.service.download.DownloadServlet;
import com.sellefen.webeditor.server.impl.service.project.ProjectServiceHelper;
import com.sellefen.webeditor.server.impl.service.project.ProjectServiceImpl;
import com.sellefen.webeditor.server.impl.service.webeditor.WebEditorService;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceLoader;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.*;

import javax.servlet.ServletConfig;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The project service as the client reaches it, over a throw-away projects folder, with a text
 * project type whose loader and writer below are named by class name.
 */
public class GWTProjectServiceImplTest {

	/**
	 * One temporary folder for the whole class, removed after the last test.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * TXT is the only import format; exports may be TXT or UPPER.
	 */
	static final ProjectFormat TXT = new ProjectFormat("TXT", "text"), UPPER = new ProjectFormat("UPPER", "upper case");
	static ProjectType type = textType(Loader.class.getName());
	static GWTProjectServiceImpl service = new GWTProjectServiceImpl();
	static File listed;

	@BeforeClass
	public static void setUp() throws Exception {
		File config = tmp.newFolder("config");
		listed = new File(tmp.newFolder("samples"), "listed.txt");
		Files.write(listed.toPath(), "listed content".getBytes());
		// DB_MOCK holds two comma-separated entries of type, path and name. Only the first is of
		// the text type, and the listing test expects it back named Listed with this path.
		String props = "PROJECTS_DIR=" + new File(tmp.getRoot(), "projects") + "\nDB_MOCK=text:" + listed + ":Listed,other:/x.txt:Other\n";
		Files.write(new File(config, WebEditorService.CONFIGURATION_FILE_NAME).toPath(), props.getBytes());
		// Set before init so that the service reads the file written just above.
		System.setProperty(WebEditorService.WEBEDITOR_CONFIG_PATH, config.getPath());
		AbstractDao.BASE_PATH = tmp.newFolder("data").getPath();
		// A nice mock, so every init parameter the service asks for comes back null.
		service.init(createNiceMock(ServletConfig.class));
	}

	/**
	 * The loader is passed by class name so that a test can name one that does not exist; the
	 * writer is always the nested Writer.
	 */
	static ProjectType textType(String loaderQname) {
		ProjectType t = new ProjectType("text", "Text", "text files", new ArrayList<IProjectInstanceFormat>(Arrays.asList(TXT)),
				new ArrayList<IProjectInstanceFormat>(Arrays.asList(TXT, UPPER)));
		t.setLoaderQname(loaderQname);
		t.setWriterQname(Writer.class.getName());
		t.setFormat(TXT);
		return t;
	}

	@Test
	public void listsTheProjectFilesOfAType() throws Exception {
		List<IProjectFile> files = service.getProjectFilesByProjectType(type);
		// the samples come first, then the projects saved by the tests
		assertEquals("Listed", files.get(0).getName());
		assertEquals(listed.getPath(), files.get(0).getAbsolutePath());
		assertEquals(TXT, files.get(0).getFormat());
	}

	@Test
	public void savesAProjectInstanceAndFindsItsFile() throws Exception {
		Instance instance = new Instance("saved", "saved content");
		IProjectFile pf = service.saveProjectInstance(instance);
		// Saving puts the file under the projects folder in default/text, named by the Writer as
		// <id>.txt.
		File expected = new File(tmp.getRoot(), "projects/default/text/saved.txt");
		assertEquals(expected.getAbsolutePath(), pf.getAbsolutePath());
		assertEquals("saved content", new String(Files.readAllBytes(expected.toPath())));
		assertEquals(type, pf.getProjectType());
		assertEquals(pf, instance.getFile());
		// Read back by id through the Loader, whose id is the file name without .txt.
		assertEquals("saved content", ((Instance) service.getProjectInstanceById("saved")).content);
		boolean listed = false;
		for (IProjectFile file : service.getProjectFilesByProjectType(type)) {
			// The |= keeps the flag set once any listed file matches the saved path.
			listed |= file.getAbsolutePath().equals(expected.getAbsolutePath());
		}
		assertTrue(listed);
	}

	@Test
	public void loadsProjectInstancesFromFiles() throws Exception {
		// subList(0, 1) takes just the sample, as samples are listed before saved projects.
		List<IProjectInstance> instances = service.loadProjectInstances(service.getProjectFilesByProjectType(type).subList(0, 1));
		assertEquals(1, instances.size());
		assertEquals("listed content", ((Instance) instances.get(0)).content);
	}

	@Test
	public void refusesToLoadAFileThatIsNeitherListedNorSaved() throws Exception {
		// A fresh folder outside both the samples folder and the projects folder.
		File elsewhere = new File(tmp.newFolder(), "elsewhere.txt");
		Files.write(elsewhere.toPath(), "elsewhere".getBytes());
		IProjectFile pf = ProjectServiceHelper.convert(elsewhere);
		pf.setProjectType(type);
		pf.setFormat(TXT);
		try {
			service.loadProjectInstances(Arrays.asList(pf));
			fail("a file neither listed nor saved");
		} catch (ServiceException expected) {
			assertTrue(expected.getMessage().contains("cannot be loaded"));
		}
	}

	@Test
	public void importsAFileFromTheUploadSession() throws Exception {
		FileItem item = new DiskFileItemFactory().createItem("upload-1", "text/plain", false, "imported.txt");
		item.getOutputStream().write("imported content".getBytes());
		item.getOutputStream().close();
		HttpSession session = createNiceMock(HttpSession.class);
		// Answered once; a second lookup would get null from the nice mock.
		expect(session.getAttribute("FILES")).andReturn(new Vector<FileItem>(Arrays.asList(item)));
		replay(session);
		// importProjectInstance gets the upload's field name, upload-1, and the uploaded items
		// come from this session's FILES attribute.
		ProjectServiceImpl.getInstance().setSession(session);
		List<IProjectInstance> instances = ProjectServiceImpl.getInstance().importProjectInstance("upload-1", type, TXT);
		// The Loader names instances after their file minus .txt, so this checks that the file the
		// service loads is named after the upload.
		assertEquals("imported", instances.get(0).getId());
		assertEquals("imported content", ((Instance) instances.get(0)).content);
	}

	@Test
	public void exportsAProjectAndServesItForDownload() throws Exception {
		Instance instance = new Instance("exported", "exported content");
		service.saveProjectInstance(instance);
		// Export goes through the Writer's content overload, which upper-cases the saved text; the
		// returned id is what the download servlet looks up.
		String fileId = service.exportProjectInstance(instance, UPPER);

		HttpServletRequest req = createNiceMock(HttpServletRequest.class);
		expect(req.getMethod()).andReturn("GET").anyTimes();
		expect(req.getParameter("fileID")).andReturn(fileId).anyTimes();
		final ByteArrayOutputStream body = new ByteArrayOutputStream();
		HttpServletResponse resp = createNiceMock(HttpServletResponse.class);
		// Collects every byte the servlet writes so that the body can be compared as a string.
		expect(resp.getOutputStream()).andReturn(new ServletOutputStream() {
			public void write(int b) { body.write(b); }
			public boolean isReady() { return true; }
			public void setWriteListener(WriteListener l) {}
		}).anyTimes();
		replay(req, resp);
		// A fresh servlet: HttpServlet.service dispatches the GET to doGet, which must find the
		// export by its id alone.
		new DownloadServlet().service(req, resp);
		// The saved "exported content", upper-cased by the Writer.
		assertEquals("EXPORTED CONTENT", body.toString());
	}

	@Test
	public void refusesAnUnknownTypeAFileOutsideTheProjectsFolderAndAnUnknownDownload() throws Exception {
		// The listing runs outside the try, so it must succeed without the loader; only loading
		// fails on the unknown class name.
		List<IProjectFile> files = service.getProjectFilesByProjectType(textType("no.such.Loader"));
		try {
			service.loadProjectInstances(files);
			fail("unknown loader");
		} catch (ServiceException expected) {
		}
		Instance outside = new Instance("outside", "x");
		// Starting in projects/default/text, the three .. steps climb to the temporary root. The
		// file therefore resolves outside the projects folder, although its path string begins
		// inside it.
		outside.setFile(ProjectServiceHelper.convert(new File(tmp.getRoot(), "projects/default/text/../../../outside.txt")));
		try {
			service.exportProjectInstance(outside, UPPER);
			fail("file outside the projects folder");
		} catch (ServiceException expected) {
			assertTrue(expected.getMessage().contains("cannot be exported"));
		}
		HttpServletRequest req = createNiceMock(HttpServletRequest.class);
		expect(req.getMethod()).andReturn("GET").anyTimes();
		expect(req.getParameter("fileID")).andReturn("unregistered").anyTimes();
		// A strict mock: the only call allowed is sendError with 404 and any message.
		HttpServletResponse resp = createMock(HttpServletResponse.class);
		resp.sendError(eq(404), anyString());
		replay(req, resp);
		new DownloadServlet().service(req, resp);
		verify(resp);
	}

	/** Loads each text file as one instance named after the file. */
	public static class Loader implements IProjectInstanceLoader {
		/**
		 * Keeps the order of the files. Any read failure becomes a ServiceException carrying the
		 * original message, and the instances read so far are dropped.
		 */
		public List<IProjectInstance> getProjectInstances(List<File> files, IProjectInstanceFormat format) throws ServiceException {
			List<IProjectInstance> instances = new ArrayList<IProjectInstance>();
			try {
				for (File f : files) {
					// String.replace removes every ".txt", so "saved.txt" gives the id "saved".
					instances.add(new Instance(f.getName().replace(".txt", ""), new String(Files.readAllBytes(f.toPath()))));
				}
			} catch (Exception e) {
				throw new ServiceException(e.getMessage());
			}
			return instances;
		}
	}

	/** Saves an instance as &lt;id&gt;.txt; exports to UPPER in upper case. */
	public static class Writer implements IProjectInstanceWriter {
		/**
		 * Saves the content as dir/<id>.txt, replacing any file already there, since Files.write
		 * truncates by default.
		 */
		public File writeProjectFile(IProjectInstance pi, File dir) throws ServiceException {
			return write(new File(dir, pi.getId() + ".txt"), ((Instance) pi).content);
		}

		/**
		 * The export is named <source file name>.<format name> and holds the source text
		 * upper-cased; for example, "exported content" becomes "EXPORTED CONTENT".
		 */
		public File writeProjectFile(File content, IProjectInstanceFormat format, File dir) throws ServiceException {
			try {
				return write(new File(dir, content.getName() + "." + format.getName()), new String(Files.readAllBytes(content.toPath())).toUpperCase());
			} catch (Exception e) {
				throw new ServiceException(e.getMessage());
			}
		}

		/**
		 * The metadata is ignored; the result is the same as without it.
		 */
		public File writeProjectFile(File content, IProjectInstanceMetaData md, IProjectInstanceFormat format, File dir) throws ServiceException {
			return writeProjectFile(content, format, dir);
		}

		private File write(File f, String text) throws ServiceException {
			try {
				Files.write(f.toPath(), text.getBytes());
				return f;
			} catch (Exception e) {
				throw new ServiceException(e.getMessage());
			}
		}
	}

	/**
	 * getProjectType always returns the class's text type, as setType does nothing; only the id,
	 * name, content and file are kept.
	 */
	public static class Instance implements IProjectInstance {
		String id, name, content;
		IProjectFile file;

		public Instance(String id, String content) { this.id = id; this.content = content; }
		public IProjectType getProjectType() { return type; }
		public String getId() { return id; }
		public String getName() { return name; }
		public boolean isPublic() { return false; }
		public boolean isAutoSave() { return false; }
		public IUser getAuthor() { return null; }
		public Date getCreationDate() { return null; }
		public HashSet<IProjectGroup> getProjectGroups() { return null; }
		public IProjectInstanceMetaData getExportData() { return null; }
		public IProjectInstanceMetaData getImportData() { return null; }
		public IProjectFile getFile() { return file; }
		public void setFile(IProjectFile file) { this.file = file; }
		public void setType(IProjectType type) {}
		public void setAuthor(IUser author) {}
		public void setId(String id) { this.id = id; }
		public void setName(String name) { this.name = name; }
		public List<IProjectInstanceMetaData> getMetaDatas() { return null; }
		public void addMetadata(IProjectInstanceMetaData md) {}
		public void setPublic(boolean isPublic) {}
		public void setAutoSave(boolean isAutoSave) {}
		public void bind(IProjectConfigurationData data) {}
	}
}
