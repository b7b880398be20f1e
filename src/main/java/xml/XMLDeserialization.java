/*
 * Reads an XML file back into an object tree with XStream. Construction only parses the file into
 * a DOM through XMLInformations and stores the alias map. The XStream instance, its type
 * permissions and its aliases are set up on the first deserializeXMLTree call, which then reads
 * the file again through a reader and caches the result. Later calls return the cached tree
 * without reading the file.
 */
package xml;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class XMLDeserialization {

	private XMLInformations XMLInformations;
	
	private XStream xstream;
	
	private InputStreamReader inputStreamReaderXML;
	
	private Object XMLTree;
	
	private AbstractMap<String,String> classAliasMap;
	
	/**
	 * Uses an empty alias map, so the permissions allow no application class. Only trees made of
	 * the basic types allowed in initPermissions can be read.
	 */
	public XMLDeserialization(final String pathXML) throws SAXException, IOException, ParserConfigurationException
	{
		setXMLInformations(new XMLInformations(pathXML));
		setClassAliasMap(new HashMap<String,String>());
	}
	
	public XMLDeserialization(final String pathXML,AbstractMap<String,String> classAliasMap) throws SAXException, IOException, ParserConfigurationException
	{
		setXMLInformations(new XMLInformations(pathXML));
		setClassAliasMap(classAliasMap);
	}
	
	public XMLInformations getXMLInformations()
	{
		return XMLInformations;
	}
	
	private void setXMLInformations(final XMLInformations informations)
	{
		XMLInformations = informations;
	}
	
	private XStream getXstream()
	{
		return xstream;
	}
	
	private void setXstream(final XStream xstream)
	{
		this.xstream = xstream;
	}
	
	private Object getXMLTree()
	{
		return XMLTree;
	}
	
	private void setXMLTree(final Object tree)
	{
		XMLTree = tree;
	}
	
	private InputStreamReader getInputStreamReaderXML()
	{
		return inputStreamReaderXML;
	}
	
	private void setInputStreamReaderXML(final InputStreamReader inputStreamReaderXML)
	{
		this.inputStreamReaderXML = inputStreamReaderXML;
	}
	
	private AbstractMap<String,String> getClassAliasMap()
	{
		return classAliasMap;
	}
	
	private void setClassAliasMap(AbstractMap<String,String> classAliasMap)
	{
		this.classAliasMap = classAliasMap;
	}
	
	/**
	 * Each entry is registered as an alias from element name to class and also opens the class's
	 * package for reading. A key that names no loadable class is printed and skipped, so that
	 * element is neither aliased nor allowed.
	 */
	private void initClassAlias()
	{
		for (Map.Entry<String,String> entry : getClassAliasMap().entrySet())
		{
			try {
				Class<?> type = Class.forName(entry.getKey());
				getXstream().alias(entry.getValue(),type);
				getXstream().allowTypesByWildcard(typePatterns(type));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Turns a class into a wildcard for its package and all subpackages:
	 * tree.data.network.FIFONode gives tree.data.network.**. A class without a package yields its
	 * bare name.
	 */
	private static String[] typePatterns(final Class<?> type)
	{
		String name = type.getName();
		int dot = name.lastIndexOf('.');
		return new String[] { dot < 0 ? name : name.substring(0, dot) + ".**" };
	}
	
	private void initPermissions()
	{
		// Adding NONE first clears every permission, leaving only what is allowed after it: null,
		// primitives, arrays, String and any Collection or Map type.
		getXstream().addPermission(NoTypePermission.NONE);
		getXstream().addPermission(NullPermission.NULL);
		getXstream().addPermission(PrimitiveTypePermission.PRIMITIVES);
		getXstream().addPermission(ArrayTypePermission.ARRAYS);
		getXstream().allowTypes(new Class[] { String.class });
		getXstream().allowTypeHierarchy(Collection.class);
		getXstream().allowTypeHierarchy(Map.class);
	}
	
	private void initDeserialization() throws UnsupportedEncodingException, FileNotFoundException, IOException
	{
		setXstream(new XStream(new DomDriver()));
		// Permissions must come before the aliases, since adding NONE later would drop the package
		// allowances that initClassAlias adds.
		initPermissions();
		initClassAlias();
		// Uses the encoding from the file's XML declaration, or UTF-8, the XML default, when the
		// file declares none.
		String encoding = getXMLInformations().getDocument().getXmlEncoding();
		setInputStreamReaderXML(new InputStreamReader(new FileInputStream(getXMLInformations().getXMLPath()),encoding == null ? "UTF-8" : encoding));
		try
		{
			setXMLTree(getXstream().fromXML(getInputStreamReaderXML()));
		}
		finally
		{
			getInputStreamReaderXML().close();
		}
	}
	
	public Object deserializeXMLTree() throws UnsupportedEncodingException, FileNotFoundException, IOException
	{
		if (getXMLTree()==null)
		{
			initDeserialization();
		}
		return getXMLTree();
	}
	
}
