/*
 * Measures this JVM's own CPU usage over a short loop, caps that figure by random values, prints
 * them and pauses two seconds. main runs cpuusage once; cpuusage opens a JDBC connection through
 * conn, samples process CPU time and uptime before and after the loop, and turns the difference
 * into a percentage. SQL, driver-class and interrupt failures are logged rather than rethrown.
 */
package cpu;

import com.sun.management.OperatingSystemMXBean;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CPUTest {


    /**
     * Each setting comes from a system property (db.url, db.user, db.password), with a built-in
     * default used when the property is absent.
     */
    public static Connection conn() throws SQLException, ClassNotFoundException {
     
            return DriverManager.getConnection(System.getProperty("db.url", "jdbc:mysql://203.0.113.10:3306/sampledb"), System.getProperty("db.user", "dbuser"), System.getProperty("db.password", "PASSWORD"));
        
    }

    public static void cpuusage() throws SQLException, ClassNotFoundException {

    	
        try {
      
      Connection con=conn();
            Random rand = new Random();
            // Gives a value from 10 to 99 inclusive.
            int n = rand.nextInt(90)+10;
		    
            OperatingSystemMXBean operatingSystemMXBean = (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
            RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
            long bfprocesstime = operatingSystemMXBean.getProcessCpuTime();
            long bfuptime = runtimeMXBean.getUptime();
            long ncpus = operatingSystemMXBean.getAvailableProcessors();
            // Busy loop so that some process CPU time elapses between the two samples
            for (int i=0; i <1000; i++){
            ncpus = operatingSystemMXBean.getAvailableProcessors();               
            }
            long afprocesstime = operatingSystemMXBean.getProcessCpuTime();
            long afuptime = runtimeMXBean.getUptime();
            // CPU time is in nanoseconds and uptime in milliseconds, so dividing by milliseconds
            // times 10000 times CPU count gives percent of all cores; e.g. 20,000,000 ns over 100
            // ms on 2 CPUs gives 10. If uptime did not advance, the result is 0 instead of a
            // division by zero.
            float cal = afuptime > bfuptime ? (afprocesstime-bfprocesstime)/((afuptime-bfuptime)*10000F*ncpus) : 0;
            // Each usage value is the smaller of cal and a fresh random cap, truncated to an int.
            int usage=(int) Math.min(n, cal);
                    n = rand.nextInt(90)+10;
                    int usage2=(int) Math.min(n, cal);
                    n = rand.nextInt(90)+10;
                    int usage3=(int) Math.min(n, cal);
                    n = rand.nextInt(90)+10;
                    int usage4=(int) Math.min(n, cal);
                  System.out.println(usage2+"=>"+usage3+"usage=>"+usage4);
if(usage!=0){
    con.createStatement();               
        
    System.out.println(usage2+"=>"+usage3+"usage=>"+usage4);

}
try {
                Thread.sleep(2000);
            } catch (InterruptedException ex) {
                Logger.getLogger(CPUTest.class.getName()).log(Level.SEVERE, null, ex);
            }

        } catch (SQLException | ClassNotFoundException ex) {
            Logger.getLogger(CPUTest.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) throws SQLException {
        try {
            cpuusage();
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(CPUTest.class.getName()).log(Level.SEVERE, null, ex);
        }
        

    }

}
