package cn.daltenex.pos.api2;

/**
 * The paged customer requests of RxApiService (queryDetailedRecords, queryMultipleCustomers),
 * under the name CustomerListActivity uses.
 */
public class CustomerApi extends RxApiService {

    private static final CustomerApi INSTANCE = new CustomerApi();

    public static CustomerApi getInstance() {
        return INSTANCE;
    }
}
