/*
 * Runs an ontology matcher on two ontology URLs and returns the alignment it writes. The
 * two-argument align runs A_Matching_Ontologies into res.rdf and returns that file's URL. It
 * returns null when an error is thrown or no file appears. alignAML does the same through AML,
 * writing to a path the caller gives. canExecute creates the working folders.
 */
package TORLENIA;

import YAM_BIO_Matcher.A_Matching_Ontologies;

import aml.AML;

import eu.sealsproject.platform.repos.common.NotExistsException;
import eu.sealsproject.platform.res.domain.omt.IOntologyMatchingToolBridge;
import eu.sealsproject.platform.res.tool.api.ToolBridgeException;
import eu.sealsproject.platform.res.tool.api.ToolException;
import eu.sealsproject.platform.res.tool.api.ToolType;
import eu.sealsproject.platform.res.tool.impl.AbstractPlugin;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

public class MatcherBridge extends AbstractPlugin implements IOntologyMatchingToolBridge {

	public MatcherBridge() {
	}

	public URL align(URL source, URL target)  {
		try {
			A_Matching_Ontologies m = new A_Matching_Ontologies();
			m.matchOntologies(source, target, "res.rdf");
			// The file is looked up by the same relative name given to the matcher, so both
			// resolve against the current working directory.
			File f=new File("res.rdf");
			if (f.exists())
			{
				
				return f.toURI().toURL();
			}
			else throw new NotExistsException("pas de fichier r\ufffdsultat!");
		
		} catch (IOException | URISyntaxException   e) {
			e.printStackTrace();
			return null;
		
		} 
		catch (NotExistsException e) {
			e.printStackTrace();
			return null;
		}
		
	}
	public String alignAML(URL source, URL target, String res) throws Exception
	{
		// Only IO and URI errors become a null result; any other exception from AML reaches the
		// caller, as the throws clause allows.
		try {
			AML aml = AML.getInstance();
			aml.openOntologies(source.toURI(), target.toURI());
			aml.matchAuto();
			aml.saveAlignmentRDF(res);
			return res;
		} catch (IOException|URISyntaxException e) {
			e.printStackTrace();
			return null;
		}
		
	}

	public URL align(URL source, URL target, URL par) throws ToolBridgeException, ToolException {
		throw new ToolException("functionaility of called method is not supported");

	}

	public boolean canExecute() {
		boolean execution = true;
		File folder = new File("alignments/");
		if (!folder.exists()) {
			// execution stays true when the folder already exists; a failed mkdir here makes the
			// result false even if the second folder is created.
			execution = folder.mkdir();
			if (!execution)
				System.out.println("the folder 'Alignments' could not be created");
		}
		folder = new File("results/");
		if (!folder.exists()) {
			if (!folder.mkdir()) {
				execution = false;
				System.out.println("the folder 'Results' could not be created");
			}
		}

		return execution;
	}

	public ToolType getType() {
		return ToolType.OntologyMatchingTool;
	}

	public static void main(String[] args) throws Exception {
		MatcherBridge m = new MatcherBridge();
		// Both paths come from args only when at least two are given; with exactly one argument,
		// the built-in defaults are used for both.
		URL mouse = new File(args.length > 1 ? args[0] : "C:\\Users\\jdoe\\Google Drive\\.1.Extension\\OAEI2016\\Anatomy\\dataset\\mouse.owl").toURI().toURL();
		URL human = new File(args.length > 1 ? args[1] : "C:\\Users\\jdoe\\Google Drive\\.1.Extension\\OAEI2016\\Anatomy\\dataset\\human.owl").toURI().toURL();
		m.align(mouse, human);
	}

}
