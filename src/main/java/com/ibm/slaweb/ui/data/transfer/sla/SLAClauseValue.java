/*
 * Carries an SLA clause for display: name, description, id, KQI model name, clause type, formatted
 * rules text and a list of ClauseElementValue entries. The source constructor builds the element
 * list from the clause's own elements. The externalized form writes the scalar fields and rules
 * first, then the list as a single object.
 */
package com.ibm.slaweb.ui.data.transfer.sla;

import com.comnitel.slm.sla.common.spi.transfer.ClauseElement;
import com.comnitel.slm.sla.slam.service.spi.transfer.SlaClause;
import com.comnitel.util.AbstractExternalizable;
import com.ibm.slaweb.ui.data.util.format.RuleDetailViewFormatter;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * SLA clause with its elements and formatted rules.
 */
public class SLAClauseValue extends AbstractExternalizable {

	private static final long serialVersionUID = 1L;

    private String name;
    private String description;
    private long id;
    private String kqiModelName;
    private int clauseType;
    private List clauseElements;
    private String rules;

    public SLAClauseValue () {
    } // for serialization

    public SLAClauseValue ( final SlaClause sourceClause ) {
        this.kqiModelName = sourceClause.getKqiModelName();
        this.name = sourceClause.getName();
        this.id = sourceClause.getId();
        this.description = sourceClause.getDescription();
        this.clauseElements = new ArrayList();
        // RuleDetailViewFormatter turns the rules into one display string, working from the whole
        // clause.
        this.rules = RuleDetailViewFormatter.formatClauseRules(sourceClause);
        for (final Iterator it = sourceClause.getElements().iterator(); it.hasNext();) {
            // Each element is wrapped together with the clause itself, so every entry takes its
            // parent id and resource type from this clause. Entries keep the iteration order of
            // getElements.
            this.clauseElements.add(new ClauseElementValue ( sourceClause, (ClauseElement) it.next() ) );
        }
    }

    public String getName () {
        return name;
    }

    public String getDescription () {
        return description;
    }

    public long getId () {
        return id;
    }

    public int getClauseType () {
        return clauseType;
    }

    public List getClauseElements () {
        return clauseElements;
    }

    public String getKqiModelName(){
    	return kqiModelName;
    }

	@Override
	public void writeExternal(final ObjectOutput out) throws IOException {
		writeString( out, name );
		out.writeLong( id );
		writeString( out, description );
		out.writeInt( clauseType );
		writeString( out, kqiModelName );
		writeString (out, rules );
		// The list goes out as one object, so its ClauseElementValue entries are externalized
		// through their own writeExternal. readExternal takes back whatever list was written.
		out.writeObject( clauseElements );
	}


	@Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		name = readString( in );
		id = in.readLong();
		description = readString( in );
		clauseType = in.readInt();
		kqiModelName = readString( in );
		rules = readString( in );
		clauseElements = ( List ) in.readObject();
	}

}
