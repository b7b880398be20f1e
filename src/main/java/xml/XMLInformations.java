/*
 * Loads an XML file into a DOM Document as soon as an instance is built, through a JAXP
 * DocumentBuilder whose factory is namespace aware and does not pull in external entities. With a
 * schema path, the factory validates against that XSD. Recoverable validation errors do not stop
 * the parse; only the latest message is kept, and existError reports it. Each constructor must
 * create the error map and set the paths before the factory, and must configure the factory before
 * the builder is made from it.
 */
package xml;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Parses an XML file into a DOM on construction, validating it when a schema is given, and records
 * the last validation error message.
 */
public class XMLInformations {
	
    // Constantes qui indiquent quel schéma doit être associé au fichier XML
    private final String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
    private final String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";
	
	private String XMLPath; 
	
	private String XSDPath;
	
	private DocumentBuilderFactory factory;
	
	private DocumentBuilder builder;
	
	private Document document;
	
	private HashMap<String,String> errors;
	
	public XMLInformations(final String XMLPath) throws SAXException, IOException, ParserConfigurationException
	{
		// The map is created before parsing because the error handler writes into it during the
		// parse.
		setErrors(new HashMap<String,String>());
		setXMLPath(XMLPath);
		initFactory();
		initBuilder();
		parse();
	}

	public XMLInformations(final String XMLPath, final String XSDPath) throws SAXException, IOException, ParserConfigurationException
	{
		setErrors(new HashMap<String,String>());
		setXMLPath(XMLPath);
		// The XSD path is set before initFactory so that the validating flag sees it.
		setXSDPath(XSDPath);
		initFactory();
		initXSD();
		initBuilder();
		parse();
	}
	
	public String getXMLPath()
	{
		return XMLPath;
	}
	
	private void setXMLPath(final String path)
	{
		XMLPath = path;
	}
	
	public String getXSDPath()
	{
		return XSDPath;
	}
	
	private void setXSDPath(final String path)
	{
		XSDPath = path;
	}
	
	private DocumentBuilderFactory getFactory()
	{
		return factory;
	}
	
	private void setFactory(final DocumentBuilderFactory factory)
	{
		this.factory = factory;
	}
	
	private DocumentBuilder getBuilder()
	{
		return builder;
	}
	
	private void setBuilder(DocumentBuilder builder)
	{
		this.builder = builder;
	}
	
	public Document getDocument()
	{
		return document;
	}
	
	private void setDocument(Document document)
	{
		this.document = document;
	}
	
	public String getJAXP_SCHEMA_LANGUAGE()
	{
		return JAXP_SCHEMA_LANGUAGE;
	}
	
	public String getJAXP_SCHEMA_SOURCE()
	{
		return JAXP_SCHEMA_SOURCE;
	}
	
	public HashMap<String,String> getErrors()
	{
		return errors;
	}
	
	private void setErrors(final HashMap<String,String> errors)
	{
		this.errors = errors;
	}
	
	public String getError()
	{
		return getErrors().get("error");
	}
	
	/**
	 * Keeps at most one message, under the key error, so each new error replaces the previous one.
	 */
	private void setError(final String error)
	{
		if (getErrors().containsKey("error"))
		{
			getErrors().remove("error");
		}	
		getErrors().put("error", error);
	}
	
	/**
	 * True only when error() has recorded a non-empty message; fatal errors and warnings are
	 * printed but never stored.
	 */
	public boolean existError()
	{
		return (getError()!=null && !getError().isEmpty());
	}
	
	private void initFactory() throws ParserConfigurationException
	{
		setFactory(DocumentBuilderFactory.newInstance());
		getFactory().setNamespaceAware(true);
		// Validates against the XSD schema only when one is given
		getFactory().setValidating(getXSDPath() != null);
		// pas de résolution des entités externes
		getFactory().setFeature("http://xml.org/sax/features/external-general-entities", false);
		getFactory().setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// Entity references stay as reference nodes in the DOM instead of being replaced by their
		// text.
		getFactory().setExpandEntityReferences(false);
	}
	
	/**
	 * Switches validation to XML Schema and points it at the XSD file. It must run after
	 * initFactory, which creates the factory, and before initBuilder.
	 */
	private void initXSD()
	{
        // Indique que nous allons utiliser des schémas XML
        getFactory().setAttribute(getJAXP_SCHEMA_LANGUAGE(), "http://www.w3.org/2001/XMLSchema");
        // Le schéma à utiliser se trouve ici
        getFactory().setAttribute(getJAXP_SCHEMA_SOURCE(), new File(getXSDPath()));		
	}
	
	private void initBuilder() throws ParserConfigurationException
	{
		setBuilder(getFactory().newDocumentBuilder());
		getBuilder().setErrorHandler(new ConcreteErrorHandler());
	}
	
	private void parse() throws SAXException, IOException
	{
		// An IOException for an unreadable file, or any SAXException that reaches the caller,
		// leaves the constructor, so no instance is returned.
		setDocument(getBuilder().parse(getXMLPath()));
	}
	
    // Gestionnaire d'erreur en charge de l'affichage des exceptions SAX
    private class ConcreteErrorHandler implements ErrorHandler 
    {
		public void fatalError(SAXParseException e) throws SAXException
		{
			System.out.println("Fatal error");
            e.printStackTrace();
		}
		
		/**
		 * Returning without throwing lets the parser go on after a validation error, so the
		 * document is still built and the error shows only through existError.
		 */
		public void error(SAXParseException e) throws SAXException
		{
			setError(e.getMessage());
            e.printStackTrace();
           
		}
		
		public void warning(SAXParseException e) throws SAXException
		{
			System.out.println("Warning");
            e.printStackTrace();
		}
    }
	
	public static void main(String[] args)
	{
		try
		{
			// Validates the architecture file against its schema and prints whether a validation
			// error was recorded.
			XMLInformations x = new XMLInformations("xml/Architecture.xml","xsd/Architecture.xsd");
			System.out.println(x.existError());
		}
		catch (SAXException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (ParserConfigurationException e)
		{
			e.printStackTrace();
		}
	}

}
