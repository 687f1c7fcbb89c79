// Stand-in for the party server's stored party, ordered by name.
package com.comnitel.slm.party.service.transfer;

import com.comnitel.service.spi.transfer.EntityKey;
import com.comnitel.slm.party.service.spi.transfer.Party;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class PartyValue extends PartyDraft implements Party, Comparable<PartyValue> {

    private static final long serialVersionUID = 1L;

    @Override
    public int compareTo(PartyValue other) {
        return getName().compareTo(other.getName());
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
        writeString(out, getName());
        writeString(out, getProfile());
        writeObject(out, getCategory());
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
        setName(readString(in));
        setProfile(readString(in));
        setCategory((EntityKey) readObject(in));
    }
}
