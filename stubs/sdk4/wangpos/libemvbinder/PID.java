// Stand-in for the WangPOS SDK4 EMV kernel's PID record (device SDK, not available here);
// compile-only, used by the unused br.com.alvonia.epwp package.
package sdk4.wangpos.libemvbinder;

public class PID {
}
