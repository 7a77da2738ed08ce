// Stand-in for the aml library: matches resources that share an rdfs:label.
package aml;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.riot.RDFDataMgr;
import org.apache.jena.vocabulary.OWL;
import org.apache.jena.vocabulary.RDFS;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;

public class AML {

	private static final AML instance = new AML();
	private Model source, target, alignment;

	public static AML getInstance() {
		return instance;
	}

	public void openOntologies(URI source, URI target) {
		this.source = RDFDataMgr.loadModel(source.toString());
		this.target = RDFDataMgr.loadModel(target.toString());
	}

	public void matchAuto() {
		alignment = ModelFactory.createDefaultModel();
		// The stub pairs any resources whose rdfs:label literals are identical, whether or not
		// they are classes, and records each pair as an owl:equivalentClass triple. AML's own
		// automatic matching is not limited to identical labels.
		source.listStatements(null, RDFS.label, (RDFNode) null).forEach(s -> target.listSubjectsWithProperty(RDFS.label,
				s.getObject()).forEach(r -> alignment.add(s.getSubject(), OWL.equivalentClass, r)));
	}

	public void saveAlignmentRDF(String file) throws IOException {
		try (var out = new FileOutputStream(file)) {
			// The stub writes these plain triples as RDF/XML, since Model.write uses that syntax
			// when no language is given.
			alignment.write(out);
		}
	}
}
