-- The tables that the windows and the invoices read and write (SQL Server, T-SQL).
CREATE TABLE Customers (
    Cust_ID varchar(20) NOT NULL PRIMARY KEY,
    LastName varchar(50) NOT NULL,
    FirstName varchar(50) NOT NULL,
    MiddleName varchar(50) NOT NULL DEFAULT '',
    Branch varchar(50),
    PhoneNo1 varchar(20),
    EMAIL varchar(100)
);

CREATE TABLE Student_Training (
    Trans_ID varchar(20) NOT NULL,
    Cust_ID varchar(20) NOT NULL,
    Course varchar(100) NOT NULL,
    Batch varchar(50),
    Amount_Due decimal(18, 2),
    Amount_Paid decimal(18, 2),
    StartDate date,
    endDate date,
    Entry_Date date,
    Status varchar(20),
    Payment_Status varchar(20),
    Cert_Print varchar(3) DEFAULT 'No'
);

-- Column order matters: the score update inserts by position.
CREATE TABLE student_scores (
    Cust_ID varchar(20) NOT NULL,
    Trans_ID varchar(20) NOT NULL,
    Score varchar(10),
    Date_Log date,
    Course varchar(100)
);
