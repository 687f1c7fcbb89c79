// Stand-in for the object model's entity value type (the KQI model session returns these).
package com.comnitel.om.common;

import java.io.Serializable;

public interface EntityValue extends Serializable {
}
