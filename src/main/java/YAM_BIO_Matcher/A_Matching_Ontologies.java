/*
 * Matches two ontologies by exactly equal normalised rdfs:label. labels loads each ontology
 * through Jena and turns every labelled URI subject into a pair of normalised text and URI.
 * matchOntologies indexes the source pairs by text, looks up each target pair, and writes every
 * hit as a cell of an Alignment RDF/XML document.
 */
package YAM_BIO_Matcher;

import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.riot.RDFDataMgr;
import org.apache.jena.riot.RiotException;
import org.apache.jena.vocabulary.RDFS;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class A_Matching_Ontologies {

	/**
	 * Writes to result, in the Alignment format, the pairs of classes with the same normalised label.
	 */
	public void matchOntologies(URL source, URL target, String result) throws IOException, URISyntaxException {
		var classes = new HashMap<String, String>();
		// When several source classes share a normalised label, the last one put wins, so each
		// label yields at most one source URI per target class.
		labels(source).forEach(label -> classes.put(label[0], label[1]));
		// The TreeSet drops repeated cells and sorts them, so the output is the same on every run.
		var cells = new TreeSet<String>();
		for (String[] label : labels(target))
			if (classes.containsKey(label[0]))
				cells.add("<map><Cell><entity1 rdf:resource='" + classes.get(label[0]) + "'/><entity2 rdf:resource='"
						+ label[1] + "'/><relation>=</relation></Cell></map>\n");
		Files.writeString(Path.of(result), "<rdf:RDF xmlns='http://knowledgeweb.semanticweb.org/heterogeneity/alignment#'"
				+ " xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'>\n<Alignment>\n"
				+ String.join("", cells) + "</Alignment>\n</rdf:RDF>\n");
	}

	private static List<String[]> labels(URL ontology) throws IOException, URISyntaxException {
		try {
			// Skips blank-node subjects and non-literal objects, lower-cases each label, turns
			// every run of characters other than letters and digits into one space and trims, so
			// "Left  Lung!" becomes "left lung".
			return RDFDataMgr.loadModel(ontology.toURI().toString()).listStatements(null, RDFS.label, (RDFNode) null)
					.filterKeep(s -> s.getSubject().isURIResource() && s.getObject().isLiteral())
					.mapWith(s -> new String[] {s.getString().toLowerCase().replaceAll("[^\\p{L}\\p{N}]+", " ").trim(),
							s.getSubject().getURI()}).toList();
		} catch (RiotException e) {
			// Parse failures surface as IOException, matching the declared throws of
			// matchOntologies.
			throw new IOException(e);
		}
	}
}
