/*
 * Backs each subclass with a list that XStream persists as files in its own directory under the
 * user's home data folder. The constructor builds that directory and list from getSpaceName, so
 * subclasses only supply a name. Save adds objects that are not yet stored and hands existing ones
 * to the subclass's update.
 */
package com.sellefen.webeditor.impl.xstream;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.persistence.FilePersistenceStrategy;
import com.thoughtworks.xstream.persistence.PersistenceStrategy;
import com.thoughtworks.xstream.persistence.XmlArrayList;

import java.io.File;
import java.util.List;

public abstract class AbstractDao<T> {

	public static String BASE_PATH =  System.getProperty("user.home") + File.separator + ".webeditor" + File.separator + "data";

	protected List<T> space;

	public AbstractDao() {
		File file = new File(BASE_PATH + File.separator + getSpaceName());
		if(!file.exists()){
			file.mkdirs();
		}
		XStream xstream = new XStream(new DomDriver());
		// XStream reads back only the types it is allowed to
		xstream.allowTypesByWildcard(new String[] {"com.sellefen.**"});
		PersistenceStrategy strategy = new FilePersistenceStrategy(file, xstream);
		space  = new XmlArrayList(strategy);
	}

	protected abstract String getSpaceName();

	public List<T> getSpace() {
		return space;
	}

	protected void save(T object) {
		// Membership is checked with contains, which compares the object with equals against the
		// stored entries.
		if (!getSpace().contains(object)){
			space.add(object);
		}else {
			update(object);
		}
	}

	protected abstract void update(T object);

}
