// Stand-in for the service layer's entity value type; one kind of object model entity value.
package com.comnitel.service.spi.transfer;

public interface EntityValue extends com.comnitel.om.common.EntityValue {
}
