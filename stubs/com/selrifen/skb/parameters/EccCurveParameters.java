// Stand-in for the SKB library's custom ECC curve description (com.selrifen.skb.parameters),
// missing from the tree. Custom curves are not served by the JCA stand-in core.
package com.selrifen.skb.parameters;

public class EccCurveParameters {
}
