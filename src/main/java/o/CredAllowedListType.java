/*
 * Carries the generic type List<CredAllowed> for Gson lookups at runtime.
 */
package o;

import com.google.gson.reflect.TypeToken;
import com.calbedor.oliveipn.transport.model.CredAllowed;

import java.util.List;

public final class CredAllowedListType extends TypeToken<List<CredAllowed>> {
}
