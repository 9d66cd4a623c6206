/*
 * Builds a SQL Server JDBC URL from the host and database name held in BrasaTra_2, loads the
 * driver, logs in with the stored user name and password, and keeps one Statement for callers to
 * run queries on.
 */
package BrasaTra;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

/**
 * Opens one SQL Server connection and statement from BrasaTra_2 settings; every instance opens
 * its own.
 */
public class DbConn {
    String strSelect;
    public Connection connection ;
    public Statement stmt;
    public ResultSet resultset;
    String ConnectionURL;
    public DbConn() {
        connection = null;  
    stmt  = null;  
        resultset = null;     
        ConnectionURL = "";
        try  
        {  
            ConnectionURL = "jdbc:sqlserver://" + BrasaTra_2.localhost + ":1433;" + "databaseName=" +BrasaTra_2.DatabaseName + ";"; 
            System.out.println("ConnectionURL"+ConnectionURL);
            Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver").newInstance();  
            connection = DriverManager.getConnection(ConnectionURL, BrasaTra_2.DUName, BrasaTra_2.DPwd);  
            System.out.println("Database Connected Successfully...");  
            stmt = connection.createStatement();
        }  
        catch (Exception e)  
        {  
             // The constructor never throws: on any failure the message goes to a dialog and
             // connection, stmt and resultset stay null.
             JOptionPane.showMessageDialog(null, e.getMessage());  
        }
    }
}
