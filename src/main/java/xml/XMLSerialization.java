/*
 * Writes an object graph to an XML file using XStream with a DomDriver, with an XML declaration
 * naming the chosen encoding placed first. Both constructors store the path, encoding and alias
 * map, then call initSerialization. That method builds the XStream, registers the aliases and
 * builds the header, in that order, because the aliases need the XStream instance.
 * serializeXMLTree then converts the tree to a string and writes it to the stored path in one
 * step.
 */
package xml;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

public class 	XMLSerialization {
	private String 							XMLPath;
	private String 							encoding;
	private String 							header;
	private XStream 						xstream;				/* Serial xml data importer/exporter */
	private OutputStreamWriter 				outputStreamWriterXML;
	private AbstractMap <String, String>	classAliasMap;			/* Keys -> Class paths ; Values -> Class aliases */

	/* ****************************** C'TORS ****************************** */
	public								XMLSerialization		(
																String 	XMLPath
																, String 	encoding
																) throws UnsupportedEncodingException, FileNotFoundException {
		setXMLPath(XMLPath);
		setEncoding(encoding);
		// With an empty map, initClassAlias registers no aliases, so XStream keeps its default
		// element names.
		setClassAliasMap(new HashMap <String, String>());
		initSerialization();
	}

	public								XMLSerialization		(
																String 								XMLPath
																, String 							encoding
																, AbstractMap <String, String> 		classAliasMap
																) throws UnsupportedEncodingException, FileNotFoundException {
		setXMLPath(XMLPath);
		setEncoding(encoding);
		// The caller's map is kept by reference but read only once, during initSerialization, so
		// later changes to it do not alter the registered aliases.
		setClassAliasMap(classAliasMap);
		initSerialization();
	} 

	/* ************************* GETTERS / SETTERS ************************* */
	private String 						getXMLPath				()							{ return XMLPath;				}
	private void 						setXMLPath				(String XMLPath)			{ this.XMLPath = XMLPath;		}

	private String 						getEncoding				()							{ return encoding;				}
	private void 						setEncoding				(String encoding)			{ this.encoding = encoding;		}

	private String 						getHeader				()							{ return header;				}
	private void 						setHeader				(String header)				{ this.header = header;			}

	private XStream 					getXstream				()							{ return xstream;				}
	private void 						setXstream				(XStream xstream)			{ this.xstream = xstream;		}

	private OutputStreamWriter 			getOutputStreamWriterXML()						{ return outputStreamWriterXML;	}
	private void 						setOutputStreamWriterXML(OutputStreamWriter outputStreamWriterXML) {
		this.outputStreamWriterXML = outputStreamWriterXML;
	}

	private AbstractMap <String, String> getClassAliasMap		()							{ return classAliasMap;			}
	private void 						setClassAliasMap		(AbstractMap <String, String> classAliasMap) {
		this.classAliasMap = classAliasMap;
	}
	
	/* **************************** PROPRIETES ***************************** */
	private void 						initClassAlias			()							{
		// Each key goes to Class.forName, so it must be a fully qualified name such as
		// "java.util.ArrayList". A key that cannot be loaded prints a stack trace and is skipped,
		// and the remaining entries are still registered.
		for (Map.Entry <String, String> entry :getClassAliasMap().entrySet()) {
			try 																			{ getXstream().alias(entry.getValue(), Class.forName(entry.getKey()));		}
			catch (ClassNotFoundException e)												{ e.printStackTrace();	}
		}
	}

	private void 						initSerialization			()							{
		setXstream(new XStream(new DomDriver()));
		initClassAlias();
		// For the encoding "UTF-8" this yields <?xml version="1.0" encoding="UTF-8"?> followed by
		// a newline. The name is not checked here, so an unknown one only fails on the first
		// serialization.
		setHeader(new StringBuilder("<?xml version=").append("\"1.0\" encoding=").append("\"").append(getEncoding()).append("\"?>\n").toString());
	}
	
	/* ****************************** METHOD ****************************** */
	public void							serializeXMLTree		(Object	XMLTree) throws IOException, FileNotFoundException {
		// Each call opens the file anew and truncates it, so only the last serialized tree is
		// kept. An encoding name the platform does not know fails here with
		// UnsupportedEncodingException, after the file is closed.
		FileOutputStream fileOutputStreamXML = new FileOutputStream(getXMLPath());
		// The writer encodes with the same charset named in the header, so the declaration matches
		// the bytes written.
		try 																				{ setOutputStreamWriterXML(new OutputStreamWriter(fileOutputStreamXML, getEncoding()));		}
		catch (UnsupportedEncodingException e)												{ fileOutputStreamXML.close();			throw e;								}
		// toXML builds the whole document in memory before anything is written. If toXML throws,
		// nothing is written, the truncated file is left empty, and the finally block still closes
		// the writer.
		try 																				{ getOutputStreamWriterXML().write(getHeader().concat(getXstream().toXML(XMLTree)));					}
		finally 																			{ getOutputStreamWriterXML().flush();				getOutputStreamWriterXML().close();					}
	}
}
